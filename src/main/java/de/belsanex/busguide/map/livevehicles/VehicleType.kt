/*
 * Defines two vehicle kinds keyed by the numeric JSON codes "1" and "5", and maps each kind to its
 * color, icon and number.
 */
package de.belsanex.busguide.map.livevehicles

import android.content.Context
import androidx.core.content.ContextCompat
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.belsanex.busguide.R

@JsonClass(generateAdapter = false)
enum class VehicleType {
    @Json(name = "1") TRAM,
    @Json(name = "5") BUS;
}

fun VehicleType.colorId(context: Context): Int {
    return when (this) {
        VehicleType.TRAM -> ContextCompat.getColor(context, R.color.transport_type_tram)
        VehicleType.BUS -> ContextCompat.getColor(context, R.color.transport_type_bus)
    }
}

fun VehicleType.drawableId(): Int {
    return when (this) {
        VehicleType.TRAM -> R.drawable.tram
        VehicleType.BUS -> R.drawable.bus
    }
}

fun VehicleType?.value() = when (this) {
    VehicleType.TRAM -> 1
    VehicleType.BUS -> 5
    else -> -1
}
