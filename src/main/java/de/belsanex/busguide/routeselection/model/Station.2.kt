package de.belsanex.busguide.routeselection.model

import java.util.Date

/**
 * Maps a stored station row to Station. The row's integer id becomes usedId, and uid becomes the
 * station id.
 */
fun stationFromStationDao(
    id: Int,
    uid: String,
    name: String?,
    locality: String?,
    latitude: Double,
    longitude: Double,
    lastUse: Date?,
    favoriteName: String?,
    favorite: Boolean,
    type: String,
    accessible: Boolean
) = Station(
    id = uid, type = type, usedId = id, name = name,
    locality = locality, latitude = latitude, longitude = longitude,
    accessible = accessible, favoriteName = favoriteName, isFavorite = favorite,
    lastUse = lastUse
)

/**
 * Missing values fall back: a null type becomes "stop", null coordinates become 0.0, and a null
 * currentLocation becomes isUsed = false.
 */
fun stationFromTripStationDao(
    id: String,
    type: String?,
    name: String?,
    locality: String?,
    latitude: Double?,
    longitude: Double?,
    favoriteName: String?,
    currentLocation: Boolean?
) = Station(
    id,
    type ?: StationType.Stop.value,
    name = name,
    locality = locality,
    latitude = latitude ?: 0.00,
    longitude = longitude ?: 0.00,
    isUsed = currentLocation ?: false,
    favoriteName = favoriteName
)
