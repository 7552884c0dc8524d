/*
 * Describes one leg of a route, read from JSON through a Moshi-generated adapter and passed around
 * with Java serialization. It holds the leg's stations, transport type and encoded polylines. The
 * `@Transient` properties hold runtime state and decoded track points, and the track-point getters
 * decode from the encoded path strings. Equality deliberately uses only a few identifying fields,
 * while `strictlyEquals` compares most of the data fields.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonClass

import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.rentalbikes.availability.Availability
import de.belsanex.busguide.utils.PolylineDecoder

import java.io.Serializable

import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class PartialRoute(
    val clazz: String? = null,
    val lineName: String? = null,
    val shortName: String? = null,
    val lineDirection: String? = null,
    val stations: List<Station> = emptyList(),
    val type: TransportType,
    var distance: Double = 0.0,
    val waitingTime: Float = 0f,
    var encodedPath: String? = null,
    val encodedPathAm: String?= null,
    val encodedPathPB: String?= null,
    val availability: List<Availability>? = null,
    val walkingTypes:  List<WalkingType>? = null,
    val walkDuration: Int? = null,
    val links:  List<Link>? = null,
    val message: String? = null,
    val destinationID: String? = null,
    val warningsNew: List<Warning>? = null,
    val infosNew: List<Warning>? = null,
    val vehicleType: VehicleAccessibility? = null,
    val dateType: Int? = null,
    val deepLink: DeepLink? = null,
    val infoLink: DeepLink? = null
) : Serializable {
    // Resetting the arrival state also resets every station's arrived/left flags
    @Transient
    var isArrived = false
        set(value) {
            // Setting this to true changes only the leg's own flag; setting it to false also
            // clears `isArrived` and `isLeft` on every station of the leg.
            field = value
            if (!value) {
                stations.forEach {
                    it.isArrived = false
                    it.isLeft = false
                }
            }
        }

    @Transient
    var trackPoints: List<Point>? = null
        get() {
            // A cached or assigned list is returned as-is only while `encodedPath` is null.
            // Otherwise the path is decoded again on every read, overwriting any value set from
            // outside. When both are null, the result is null.
            if (field != null && encodedPath == null) return field
            encodedPath?.let {
                field = PolylineDecoder.decodeOrig(it)
            }
            return field
        }

    @Transient
    var trackPointsForAvoidMainStreet : List<Point> = emptyList()
        get() = encodedPathAm?.let { PolylineDecoder.decodeOrig(it) } ?: field

    @Transient
    var trackPointsForPreferBikeway : List<Point> = emptyList()
        get() = encodedPathPB?.let { PolylineDecoder.decodeOrig(it) } ?: field

    val isBike: Boolean
        get() = type === TransportType.BIKE || type === TransportType.RENTAL_BIKE

    val isBusOnDemand: Boolean
        get() = type === TransportType.BUS_ON_DEMAND

    val isCarSharing: Boolean
        get() = type === TransportType.CAR_SHARING

    val isInterchange: Boolean
        get() = type === TransportType.INTERCHANGE_WALKWAY

    val isWalkway: Boolean
        get() = type === TransportType.WALKWAY

    val isWalkwayOrInterchange: Boolean
        get() = type === TransportType.WALKWAY || type === TransportType.INTERCHANGE_WALKWAY

    val isTaxi: Boolean
        get() = type === TransportType.TAXI

    // region getters
    val firstStation: Station?
        get() = stations.firstOrNull()

    val lastStation: Station?
        get() = stations.lastOrNull()

    val lastStationLatitude: Double
        get() = lastStation?.latitude ?: 0.0

    val lastStationLongitude: Double
        get() = lastStation?.longitude ?: 0.0

    // endregion
    fun duration(): Float {
        // A nonzero waiting time always wins, even if the leg has stations with times.
        if (waitingTime != 0f) {
            return waitingTime
        }
        if (stations.size > 1) {
            val firstStation = stations[0]
            // The expected time is preferred over the scheduled one at both ends. For example, a
            // start of 1000 and an end of 61000 give 60000f.
            val start = firstStation.expectedDate ?: firstStation.date
            val last = stations[stations.size - 1]
            val end = last.expectedDate ?: last.date
            if (start != null && end != null) {
                return (end.time - start.time).toFloat()
            }
        }
        // This fallback applies with fewer than two stations or when either end lacks both times,
        // so callers never get zero from this path.
        return 1f
    }

    fun nextStation(currentStation: Station): Station? {
        // `indexOf` uses `Station.equals` and returns -1 when the station is absent, making the
        // index 0 and the result null. With 3 stations, the one at index 2 gives 3, which exceeds
        // 2, so the result is null.
        val currentIndex = stations.indexOf(currentStation) + 1
        return if (currentIndex == 0) {
            null
        } else {
            if (stations.size - 1 < currentIndex) null else stations[currentIndex]
        }
    }

    fun previousStation(currentStation: Station): Station? {
        // An absent station gives -2 and the first station gives -1, so both return null.
        val currentIndex = stations.indexOf(currentStation) - 1
        return if (currentIndex < 0) {
            null
        } else {
            stations[currentIndex]
        }
    }

    /**
     * Two legs are equal when their type, line names, direction and stations match; distance,
     * paths and other data are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (null == other || javaClass != other.javaClass) {
            return false
        }
        val that = other as PartialRoute
        if (type !== that.type) {
            return false
        }
        if (lineName != that.lineName) {
            return false
        }
        if (shortName != that.shortName) {
            return false
        }
        return if (lineDirection != that.lineDirection) {
            false
        } else stations == that.stations
    }

    override fun hashCode(): Int {
        // This combines exactly the fields `equals` checks, so legs that are equal also hash
        // alike.
        var result = 0
        result = 31 * result + if (lineName != null) lineName.hashCode() else 0
        result = 31 * result + if (shortName != null) shortName.hashCode() else 0
        result = 31 * result + if (lineDirection != null) lineDirection.hashCode() else 0
        result = 31 * result + stations.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
    /**
     * Function to check whether a partial route is equal to another or not
     * While 'equals' only checks lineName, shortName, lineDirection, stations, type for equality,
     * we have some use cases where we require to check wether a partial route is exactly equal to another.
     */
    fun strictlyEquals(other: PartialRoute): Boolean {
        // `vehicleType`, `deepLink`, `infoLink` and the transient properties are not part of this
        // comparison.
        if (clazz != other.clazz) return false
        if (lineName != other.lineName) return false
        if (shortName != other.shortName) return false
        if (lineDirection != other.lineDirection) return false
        if (stations != other.stations) return false
        if (type != other.type) return false
        // Because `distance` is mutable, this compares the current values, which may have changed
        // after parsing.
        if (distance != other.distance) return false
        if (waitingTime != other.waitingTime) return false
        if (encodedPath != other.encodedPath) return false
        if (encodedPathAm != other.encodedPathAm) return false
        if (encodedPathPB != other.encodedPathPB) return false
        if (availability != other.availability) return false
        if (walkingTypes != other.walkingTypes) return false
        if (walkDuration != other.walkDuration) return false
        if (links != other.links) return false
        if (message != other.message) return false
        if (destinationID != other.destinationID) return false
        if (warningsNew != other.warningsNew) return false
        if (infosNew != other.infosNew) return false
        if (dateType != other.dateType) return false
        return true
    }

    companion object {
        /**
         * This creates a leg with no stations, so `duration()` returns the given time, or 1f when
         * it is 0.
         */
        fun waitingTime(waitingTime: Float = 0f): PartialRoute = PartialRoute(type = TransportType.WAITING_TIME, distance = 0.0, waitingTime = waitingTime)
        /**
         * This sets `clazz` to "walkway" explicitly, so `strictlyEquals` can tell it apart from a
         * walkway leg with a null `clazz`.
         */
        fun walkway(stations: List<Station>) = PartialRoute(clazz = "walkway", stations = stations, type = TransportType.WALKWAY)
    }
}
