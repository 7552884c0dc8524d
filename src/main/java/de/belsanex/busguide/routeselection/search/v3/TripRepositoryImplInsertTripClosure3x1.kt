/*
 * Supplies the body of a SQLDelight transaction that writes one trip with its dwell time, favorite
 * flag, station ids and last-used date.
 */
package de.belsanex.busguide.routeselection.search.v3

import com.squareup.sqldelight.TransactionWithoutReturn
import java.util.Date
import java.util.concurrent.atomic.AtomicLong

// Inserts a trip row inside a transaction and stores the generated row id.
internal class TripRepositoryImplInsertTripClosure3x1(
    private val repository: TripRepositoryImpl,
    private val dwellTime: Int?,
    private val favorite: Boolean,
    private val departureId: String?,
    private val intermediateId: String?,
    private val destinationId: String?,
    private val lastUsed: Date,
    private val id: AtomicLong
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        repository.tripQueries.insertTrip(
            dwellTime,
            favorite,
            departureId,
            intermediateId,
            destinationId,
            lastUsed
        )
        // Reading the id inside the same transaction keeps lastInsertedId tied to this insert; the
        // caller gets it from the AtomicLong it passed in.
        id.set(repository.tripQueries.lastInsertedId().executeAsOne())
    }
}
