/*
 * Maps each means of transport to its server code and, through extension functions, to an icon, a
 * colour, a display name and a bit in the allowed-means mask. Each mapping is a when over the enum
 * whose else branch catches the types it does not list. The top-level functions renamed by JvmName
 * give Java callers the same mappings.
 */
package de.belsanex.busguide.core.models

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import de.belsanex.busguide.R

/**
 * Means of transport of a departure, a route leg or a line; [value] is its code in the server's
 * JSON.
 */
enum class TransportType(val value: Int) {
    /**
     * Codes 0 to 16 are consecutive, so transportationMeans can also use them as bit positions.
     */
    ICE(0),
    IC(1),
    TRAIN(2),
    S_BAHN(3),
    U_BAHN(4),
    TRAM(5),
    BUS(6),
    REGIO_BUS(7),
    AST(8),
    BUS_ON_DEMAND(9),
    TAXI(10),
    BIKE(11),
    RENTAL_BIKE(12),
    CAR_SHARING(13),
    WALKWAY(14),
    INTERCHANGE_WALKWAY(15),
    WAITING_TIME(16),
    /**
     * UNKNOWN has no mask bit, so its 99 is never used as a shift distance.
     */
    UNKNOWN(99)
}

/**
 * BUS, REGIO_BUS and UNKNOWN fall to the else branch and get the bus icon.
 */
fun TransportType.drawableId(): Int = when (this) {
    TransportType.ICE, TransportType.IC -> R.drawable.ice
    TransportType.TRAIN -> R.drawable.train
    TransportType.S_BAHN -> R.drawable.sbahn
    TransportType.U_BAHN -> R.drawable.ubahn
    TransportType.TRAM -> R.drawable.tram
    TransportType.AST -> R.drawable.ast
    TransportType.BUS_ON_DEMAND -> R.drawable.bus_on_demand
    TransportType.TAXI -> R.drawable.ic_taxi_24dp
    TransportType.BIKE -> R.drawable.bike
    TransportType.RENTAL_BIKE -> R.drawable.ic_rental_bike_24dp
    TransportType.CAR_SHARING -> R.drawable.car_sharing
    TransportType.WALKWAY, TransportType.INTERCHANGE_WALKWAY -> R.drawable.walkway
    TransportType.WAITING_TIME -> R.drawable.ic_query_builder_black_24dp
    else -> R.drawable.bus
}

/**
 * The colour (not its resource id) that lines and bars of this type are drawn in.
 */
fun TransportType.colorId(context: Context): Int = ContextCompat.getColor(context, when (this) {
    // Buses, AST and taxi share one colour, and all rail types share the tram colour. Bikes, car
    // sharing, walking, waiting and UNKNOWN fall to grey.
    TransportType.BUS, TransportType.REGIO_BUS, TransportType.AST, TransportType.TAXI -> R.color.transport_type_bus
    TransportType.BUS_ON_DEMAND -> R.color.transport_type_bus_on_demand
    TransportType.ICE, TransportType.IC, TransportType.TRAIN, TransportType.S_BAHN, TransportType.U_BAHN, TransportType.TRAM -> R.color.transport_type_tram
    else -> R.color.grey
})

/**
 * The extension compiles to a static method with these same parameters, so this wrapper needs its
 * own JVM name to avoid a clash.
 */
@JvmName("colorIdOf")
fun colorId(type: TransportType, context: Context): Int = type.colorId(context)

/**
 * AST, WAITING_TIME and UNKNOWN fall to the else branch and share its title.
 */
fun TransportType.name(resources: Resources): String = resources.getString(when (this) {
    TransportType.ICE, TransportType.IC -> R.string.title_setting_transport_ice_ec_ic
    TransportType.TRAIN -> R.string.title_setting_transport_zug
    TransportType.S_BAHN -> R.string.title_setting_transport_sbahn
    TransportType.U_BAHN -> R.string.title_setting_transport_ubahn
    TransportType.TRAM -> R.string.title_setting_transport_strassenbahn
    TransportType.BUS, TransportType.REGIO_BUS -> R.string.title_setting_transport_bus
    TransportType.BUS_ON_DEMAND -> R.string.transport_type_bus_on_demand
    TransportType.TAXI -> R.string.transport_type_taxi
    TransportType.BIKE -> R.string.transport_type_bike
    TransportType.RENTAL_BIKE -> R.string.transport_type_rental_bike
    TransportType.CAR_SHARING -> R.string.transport_type_car_sharing
    TransportType.WALKWAY, TransportType.INTERCHANGE_WALKWAY -> R.string.title_setting_transport_walkway
    else -> R.string.title_setting_transport_sonstige
})

@JvmName("nameOf")
fun name(type: TransportType, resources: Resources): String = type.name(resources)

/**
 * The bit of this type in the server's "allowedTransportationMeans" mask (the ride settings add
 * the bits of the chosen types); null for the types a trip cannot be restricted to.
 */
fun TransportType.transportationMeans(): Int? = when (this) {
    // These three yield null. Every other type yields 1 shl value, e.g. BUS (6) gives 64 and TRAM
    // (5) gives 32, so choosing both makes 96.
    TransportType.INTERCHANGE_WALKWAY, TransportType.WAITING_TIME, TransportType.UNKNOWN -> null
    else -> 1 shl value
}

@JvmName("transportationMeansOf")
fun transportationMeans(type: TransportType): Int? = type.transportationMeans()
