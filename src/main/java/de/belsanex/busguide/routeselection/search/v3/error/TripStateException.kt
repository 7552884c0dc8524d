/*
 * Signals an invalid trip setup, such as a missing departure or destination or a stop repeated
 * across roles, and carries the reason as an enum.
 */
package de.belsanex.busguide.routeselection.search.v3.error

class TripStateException(val type: Type) : Exception() {

    enum class Type {
        DEPARTURE_NOT_FOUND,
        DESTINATION_NOT_FOUND,
        DEPARTURE_DESTINATION_EQUALS,
        DEPARTURE_INTERMEDIATE_EQUALS,
        DESTINATION_INTERMEDIATE_EQUALS
    }

    companion object {
        /**
         * Returns false for any other throwable, so callers can test a failure without casting it.
         */
        fun isTripStateExceptionOfType(throwable: Throwable, type: Type) =
            throwable is TripStateException && type == throwable.type
    }
}
