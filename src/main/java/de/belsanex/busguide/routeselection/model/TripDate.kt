/*
 * A Serializable search date holding a Joda DateTime, whether it is a departure or an arrival, and
 * a now flag.
 */
package de.belsanex.busguide.routeselection.model

import org.joda.time.DateTime
import java.io.Serializable

/**
 * Date of a route search; [type] tells whether it is the departure or the arrival time. With
 * [isNow] the search runs for the current time.
 */
data class TripDate(
    val dateTime: DateTime,
    val type: Type,
    val isNow: Boolean = false
) : Serializable {

    /**
     * [value] is the route query's "dateType" parameter.
     */
    enum class Type(val value: String) {
        /**
         * The strings are what gets sent, so renaming the constants changes nothing on the wire.
         */
        Departure("0"),
        Arrival("1")
    }
}
