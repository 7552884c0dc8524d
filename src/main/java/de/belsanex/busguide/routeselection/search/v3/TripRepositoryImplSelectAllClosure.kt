/*
 * Serves as a stateless row mapper for trip selects. Its invoke forwards one row's columns
 * unchanged to tripFromDao.
 */
package de.belsanex.busguide.routeselection.search.v3

import de.belsanex.busguide.routeselection.model.Trip
import de.belsanex.busguide.routeselection.model.tripFromDao
import java.util.Date

// Maps a selected trip row to a Trip.
internal object TripRepositoryImplSelectAllClosure : (@ParameterName("id") Long, @ParameterName("dwellTime") Int?, @ParameterName(
    "favorite"
) Boolean, @ParameterName("departure") String?, @ParameterName("intermediate") String?, @ParameterName(
    "destination"
) String?, @ParameterName(
    "lastUsed"
) Date) -> Trip {
    /**
     * The arguments are positional, so their order must match the column order of the select.
     */
    override fun invoke(
        id: Long,
        dwellTime: Int?,
        favorite: Boolean,
        departure: String?,
        intermediate: String?,
        destination: String?,
        lastUsed: Date
    ) = tripFromDao(
        id,
        dwellTime,
        favorite,
        departure,
        intermediate,
        destination,
        lastUsed
    )
}
