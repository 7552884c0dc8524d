package de.belsanex.busguide.routeselection.model

import android.content.res.Resources
import android.location.Location

import com.google.android.gms.maps.model.Marker

import com.squareup.moshi.JsonClass

import de.belsanex.busguide.R
import de.belsanex.busguide.accessibility.AccessibilityPlatform
import de.belsanex.busguide.defects.domain.Defect
import de.belsanex.busguide.map.mapobjects.MapObject

import java.io.Serializable
import java.util.Date

/**
 * Station entity
 */
@JsonClass(generateAdapter = true)
data class Station(
    /**
     * Unique id, current time in millis for custom stations, predefined value "0" for current location
     */
    val id: String = "",
    /**
     * Type of a station
     * @see de.belsanex.busguide.routeselection.model.StationType
     */
    val type: String = "",
    val usedId: Int? = null,
    /**
     * Name of the station
     */
    val name: String? = null,
    /**
     * Name of the locality
     */
    val locality: String? = null,
    /**
     * Coordinated - latitude
     */
    val latitude: Double = 0.0,
    /**
     * Coordinated - longitude
     */
    val longitude: Double = 0.0,
    /**
     * Situationally a date time can be assigned to the station
     */
    val date: Date? = null,
    /**
     * Expected date, preferred over [date] in [realTime]
     */
    val expectedDate: Date? = null,
    /**
     * For searching query score
     */
    val matchQuality: Int = 0,
    /**
     * Distance to station
     */
    val distance: Int = 0,
    /**
     * Name of a platform
     */
    val platform: String? = null,
    /**
     * Name of a zone
     */
    val zone: String? = null,
    val wabe: String? = null,
    val layer: String? = null,
    val generalAccessibilityInfo: String? = null,
    /**
     * Indicates whether the station/platform is accessible
     * true - the station is accessible
     * false - the station/platform can be not accessible
     */
    val accessible: Boolean = false,
    val accessibilityPlatforms: List<AccessibilityPlatform>? = null,
    val defects: List<Defect>? = null,
    val canceled: Boolean = false,
    /**
     * Indicates whether it is the current location station
     */
    val currentLocation: Boolean = false,
    /**
     * Favorite name, shown instead of the station name when set.
     */
    @Transient
    val favoriteName: String? = null,
    /**
     * True if this station is itinerary's destination.
     */
    @Transient
    var isMyDestination: Boolean = false,
    @Transient
    var isLeft: Boolean = false,
    @Transient
    var isArrived: Boolean = false,
    /**
     * Time of the latest use of this station.
     */
    @Transient
    var lastUse: Date? = null
) : Serializable {

    /**
     * Unknown types fall back to the bare display name with no type prefix.
     */
    fun getContentDescription(resources: Resources): String {
        return when (type) {
            StationType.Stop.value -> resources.getString(R.string.content_description_type_stop, fullName)
            StationType.Poi.value -> resources.getString(R.string.content_description_type_poi, fullName)
            StationType.Street.value -> resources.getString(R.string.content_description_type_street, fullName)
            StationType.SingleHouse.value -> resources.getString(R.string.content_description_type_singlehouse, fullName)
            StationType.Location.value -> resources.getString(R.string.content_description_type_location, fullName)
            StationType.Coordinate.value -> resources.getString(R.string.content_description_type_coordinate, fullName)
            StationType.Custom.value -> resources.getString(R.string.content_description_type_custom, fullName)
            else -> fullName
        }
    }

    /**
     * This is a display name of this station.
     */
    val fullName: String
        get() = when {
            // A favorite name wins over everything else, and an empty favorite name counts as
            // unset.
            !favoriteName.isNullOrEmpty() -> favoriteName
            // The locality is prefixed only when it isn't already part of the name, e.g. name
            // "Hamburg Hbf" with locality "Hamburg" stays "Hamburg Hbf", but name "Hbf" becomes
            // "Hamburg, Hbf".
            name != null -> if (locality.isNullOrEmpty() || name.contains(locality)) name else locality + ", " + name
            else -> locality + ", " + name
        }

    /**
     * Provides the expected date if its there, otherwise the regular one.
     *
     * @return The date.
     */
    val realTime: Date?
        get() = if (null == expectedDate) date else expectedDate

    /**
     * Android specific location object.
     *
     * @return Location.
     */
    val location: Location
        get() {
            // The provider string is left empty because this location is built from stored
            // coordinates, not read from a provider.
            val loc = Location("")

            loc.latitude = latitude
            loc.longitude = longitude

            return loc
        }

    companion object {
        /**
         * Fixed so that serialized stations still read back after the class changes; the transient
         * fields are not written and come back with their JVM defaults, not the constructor
         * defaults.
         */
        private const val serialVersionUID: Long = 1013159226921198584

        fun createFromCurrentLocation(resources: Resources): Station {
            // Id "0" marks the current-location station; it has no coordinates, so latitude and
            // longitude stay 0.0 until set elsewhere.
            return Station(
                "0",
                StationType.Coordinate.value,
                name = resources.getString(R.string.title_current_location),
                currentLocation = true)
        }

        /**
         * Creates a station from a map object.
         */
        fun createCustomStation(mapObject: MapObject): Station {
            // Keeps the map object's own id and type rather than making a coordinate station, and
            // falls back to the headline when the name is null or empty.
            return Station(
                mapObject.id,
                mapObject.type.value,
                name = if (mapObject.name.isNullOrEmpty()) mapObject.headline else mapObject.name,
                latitude = mapObject.latitude,
                longitude = mapObject.longitude,
                locality = mapObject.locality,
                accessible = (mapObject.accessible == true),
                accessibilityPlatforms = mapObject.accessibilityPlatforms,
                distance = mapObject.distance
            )
        }

        /**
         * Creates custom station on the marker's coordinates.
         */
        fun createCustomStation(marker: Marker, name: String): Station {
            val id = randomId()
            val position = marker.position
            return Station(id, StationType.Coordinate.value, name = name, latitude = position.latitude, longitude = position.longitude)
        }

        fun createCustomStation(name: String, latitude: Double, longitude: Double): Station {
            val id = randomId()
            return Station(id, StationType.Coordinate.value, name = name, latitude = latitude, longitude = longitude)
        }

        private fun randomId(): String {
            // Two ids created within the same millisecond are identical, so these ids are unique
            // only as long as custom stations are made at least a millisecond apart.
            return System.currentTimeMillis().toString()
        }

        /**
         * Also flagged as current location, but it gets a time-based id instead of "0", so an id
         * check for "0" won't find it.
         */
        fun createWalkwayStartStation(resources: Resources): Station {
            return Station(
                id = randomId(),
                type = StationType.Coordinate.value,
                name = resources.getString(R.string.title_here),
                currentLocation = true)
        }
    }

    /**
     * Compares two entities by destination flag, locality and name.
     *
     * @param other the entity to compare with
     * @return boolean if both are similar
     */
    override fun equals(other: Any?): Boolean {
        // Equality ignores id, type and coordinates: two stations with the same name, locality and
        // destination flag count as equal even if they lie at different points.
        if (this === other) {
            return true
        }
        return if (other !is Station) {
            false
        } else !(isMyDestination != other.isMyDestination || locality != other.locality || name != other.name)
    }

    /**
     * Hash code.
     *
     * @return hash code for this element.
     */
    override fun hashCode(): Int {
        // Hashes only the name, which equals() also compares, so stations that are equal always
        // get the same hash. Stations sharing a name but differing in locality or destination flag
        // collide without being equal.
        return if (name != null) name.hashCode() else 0
    }

    /**
     * Compares two entities by all fields except generalAccessibilityInfo, canceled and lastUse.
     *
     * @param other the entity to compare with
     * @return boolean if both are identical
     */
    fun strictlyEquals(other: Station): Boolean {
        // Unlike equals(), this checks id, type, coordinates, times and the transient flags as
        // well, so use it where an exact match is needed.
        return if (id != other.id) {
            false
        } else if (type != other.type) {
            false
        } else if (usedId != other.usedId) {
            false
        } else if (name != other.name) {
            false
        } else if (locality != other.locality) {
            false
        } else if (latitude != other.latitude) {
            false
        } else if (longitude != other.longitude) {
            false
        } else if (date != other.date) {
            false
        } else if (expectedDate != other.expectedDate) {
            false
        } else if (matchQuality != other.matchQuality) {
            false
        } else if (distance != other.distance) {
            false
        } else if (platform != other.platform) {
            false
        } else if (zone != other.zone) {
            false
        } else if (wabe != other.wabe) {
            false
        } else if (layer != other.layer) {
            false
        } else if (accessible != other.accessible) {
            false
        } else if (accessibilityPlatforms != other.accessibilityPlatforms) {
            false
        } else if (defects != other.defects) {
            false
        } else if (currentLocation != other.currentLocation) {
            false
        } else if (favoriteName != other.favoriteName) {
            false
        } else if (isMyDestination != other.isMyDestination) {
            false
        } else if (isLeft != other.isLeft) {
            false
        } else isArrived == other.isArrived
    }

    override fun toString(): String {
        return "Station(id=$id, type=$type, usedId=$usedId, name=$name, locality=$locality, latitude=$latitude, longitude=$longitude, date=$date, expectedDate=$expectedDate, matchQuality=$matchQuality, distance=$distance, platform=$platform, zone=$zone, wabe=$wabe, layer=$layer, generalAccessibilityInfo=$generalAccessibilityInfo, accessible=$accessible, accessibilityPlatforms=$accessibilityPlatforms, defects=$defects, canceled=$canceled, currentLocation=$currentLocation, favoriteName=$favoriteName, isMyDestination=$isMyDestination, isLeft=$isLeft, isArrived=$isArrived, lastUse=$lastUse)"
    }
}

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
    accessible = accessible, favoriteName = favoriteName, isMyDestination = favorite,
    lastUse = lastUse
)

/**
 * Missing values fall back: a null type becomes "stop", null coordinates become 0.0, and a null
 * currentLocation becomes currentLocation = false.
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
    currentLocation = currentLocation ?: false,
    favoriteName = favoriteName
)
