/*
 * Holds one snapshot of live vehicles as read through Moshi: a timestamp, optional duration and
 * continuous fields, and vehicles whose track is kept as an encoded path string that trackPoints
 * and withTrackPoints decode and re-encode through GeoUtils.
 */
package de.belsanex.busguide.map.livevehicles

import com.squareup.moshi.JsonClass
import de.belsanex.busguide.core.models.GeoLocation
import de.belsanex.busguide.core.models.GeoUtils
import de.belsanex.busguide.utils.now
import java.util.Date
import solid.collections.SolidList

@JsonClass(generateAdapter = true)
data class LiveVehicleUpdates(
    val timestamp: Date,
    val duration: Long = 0,
    val vehicles: SolidList<Vehicle>,
    val continuous: Boolean = false
) {
    @JsonClass(generateAdapter = true)
    data class Vehicle(
        val vehicleId: Int,
        val lastStop: String,
        val category: VehicleType,
        val encodedPath: String,
        val line: String
    ) {
        // A vehicle is identified by its id alone.
        override fun equals(other: Any?): Boolean {
            return other === this || (other is Vehicle && other.vehicleId == vehicleId)
        }

        /**
         * Uses only vehicleId, matching equals, so hash-based sets and maps keep one entry per id.
         */
        override fun hashCode(): Int {
            return vehicleId xor 0xF4243
        }

        fun trackPoints(): SolidList<GeoLocation> =
            SolidList(GeoUtils.decodePath(encodedPath))

        fun withTrackPoints(trackPoints: List<GeoLocation>): Vehicle =
            copy(encodedPath = GeoUtils.encode(trackPoints))
    }

    companion object {
        /**
         * Zero duration, continuous false and no vehicles, stamped with the current time.
         */
        fun empty() =
            LiveVehicleUpdates(timestamp = now(), vehicles = SolidList.empty())
    }
}
