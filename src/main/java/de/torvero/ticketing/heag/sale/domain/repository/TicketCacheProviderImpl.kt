/*
 * Stores the ticket list as JSON in a file in the app's files directory whose name ends in
 * cacheVersion, and reads it back. On reading, it drops sales flagged as refund or refunded, then
 * drops tickets that have no sales left. Writing and clearing use the same file, so a different
 * cacheVersion points to a separate file.
 */
package de.torvero.ticketing.heag.sale.domain.repository

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.torvero.ticketing.core.util.readFile
import de.torvero.ticketing.core.util.writeFile
import de.torvero.ticketing.heag.sale.domain.model.Ticket
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.io.File

@Suppress("BlockingMethodInNonBlockingContext")
class TicketCacheProviderImpl(private val context: Context, cacheVersion: Int, moshi: Moshi) :
    TicketCacheProvider {

    private val filename = "order.cache.$cacheVersion"

    private val adapter: JsonAdapter<List<Ticket>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Ticket::class.java)
    )

    override fun cache(): Single<List<Ticket>> {
        // Single.just reads the file when cache() is called, not when the Single is subscribed. An
        // empty string or a JSON parse failure yields an empty list instead of an error.
        return Single.just(readFile(context, filename))
            .map {
                if (it.isEmpty()) emptyList()
                else try {
                    adapter.fromJson(it)
                } catch (e: Throwable) {
                    Timber.e(e)
                    emptyList<Ticket>()
                }
            }.map {
                it
                    .orEmpty()
                    .map { ticket ->
                        val sales = ticket
                            .sales
                            .filter { sale -> sale.isRefund == false && sale.isRefunded == false }
                        ticket.copy(sales = sales)
                    }
                    .filter { ticket -> ticket.sales.isNotEmpty() }
            }
    }

    override fun cache(tickets: List<Ticket>) {
        val json = adapter.toJson(tickets)
        writeFile(context, filename, json)
    }

    override fun clear() {
        File(context.filesDir, filename)
            .delete()
    }
}
