/*
 * Keeps the ticket response as JSON in one file through Moshi and the core file helpers, and turns
 * an empty or unparsable file into an empty response instead of an error.
 */
package de.torvero.ticketing.taf.ticket.domain

import android.content.Context
import com.squareup.moshi.Moshi
import de.torvero.ticketing.core.util.deleteFile
import de.torvero.ticketing.core.util.readFile
import de.torvero.ticketing.core.util.writeFile
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.io.IOException
import java.security.GeneralSecurityException

class TicketCacheProviderImpl(
    val context: Context,
    cacheVersion: Int,
    moshi: Moshi,
) : TicketCacheProvider {

    /**
     * The cache version is part of the file name, so one version never reads a file written under
     * another.
     */
    private val filename = "tickets.cache.$cacheVersion"
    private val adapter = moshi.adapter(TicketResponse::class.java)

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun cache(response: TicketResponse) {
        val json = adapter.toJson(response)
        writeFile(context, filename, json)
    }

    override fun clear() {
        deleteFile(context, filename)
    }

    override fun tickets(): Single<TicketResponse> {
        // The file is read when tickets() is called, not when the Single is subscribed.
        return Single.just(
            readFile(context, filename)
        ).map {
            if (it.isEmpty()) {
                TicketResponse(emptyList())
            } else {
                try {
                    adapter.fromJson(it)
                } catch (e: Throwable) {
                    Timber.e(e)
                    TicketResponse(emptyList())
                }
            }
        }
    }
}
