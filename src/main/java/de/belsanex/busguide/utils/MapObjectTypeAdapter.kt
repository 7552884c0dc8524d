/*
 * Moshi adapter that turns the raw type string of a map object into a MapObject.Type and back, so
 * JSON fields of that type parse into the sealed types below.
 */
package de.belsanex.busguide.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import de.belsanex.busguide.map.mapobjects.MapObject

class MapObjectTypeAdapter {

    @FromJson
    fun fromRaw(raw: String): MapObject.Type {
        // Matching is exact and case-sensitive, so "bikebox" does not match "bikeBox"; any
        // unlisted string becomes Unknown carrying the raw text instead of failing the parse.
        return when (raw) {
            "mobilstation" -> MapObject.Type.MobilStation
            "circescooter" -> MapObject.Type.CircEscooter
            "flinksterArea" -> MapObject.Type.Flinkster
            "metropolradruhr" -> MapObject.Type.Metropolradruhr
            "stadtmobil" -> MapObject.Type.StadtMobil
            "bikeandride" -> MapObject.Type.BikeAndRide
            "bikeBox" -> MapObject.Type.BikeBox
            "stop" -> MapObject.Type.Stop
            "tier" -> MapObject.Type.TierEscooter
            "gheLocation" -> MapObject.Type.GreenCityEssen
            "ruhrauto" -> MapObject.Type.RuhrAuto
            else -> MapObject.Type.Unknown(raw)
        }
    }

    @ToJson
    fun toRaw(type: MapObject.Type): String {
        return type.value
    }
}
