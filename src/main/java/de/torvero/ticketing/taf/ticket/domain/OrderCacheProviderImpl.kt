/*
 * Stores each order response as JSON in a file in the app's files directory, named from the order
 * id and a cache version. cache serialises with Moshi through writeFile, and orderById reads the
 * file back through readFile and parses it. hasCache only checks that the file exists.
 */
package de.torvero.ticketing.taf.ticket.domain

import android.content.Context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import de.torvero.ticketing.core.util.readFile
import de.torvero.ticketing.core.util.writeFile
import de.torvero.ticketing.taf.payment.domain.model.OrderResponse

import io.reactivex.rxjava3.core.Single

import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException

import solid.optional.Optional

class OrderCacheProviderImpl(
    val context: Context,
    val cacheVersion: Int,
    moshi: Moshi
) : OrderCacheProvider {

    private val adapter: JsonAdapter<OrderResponse> = moshi.adapter(OrderResponse::class.java)

    /**
     * Because the version is part of the name, reads ignore files from other versions; for
     * example, id 42 with version 3 gives order.42.cache.3.
     */
    private fun filename(id: String): String {
        return "order." + id + ".cache." + cacheVersion
    }

    override fun hasCache(id: String): Boolean {
        val file = File(context.filesDir, filename(id))
        return file.exists()
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun cache(response: OrderResponse) {
        writeFile(context, filename(response.id), adapter.toJson(response))
    }

    /**
     * The file is read eagerly when this method is called, not when the Single is subscribed.
     * Empty content maps to an empty Optional.
     */
    override fun orderById(id: String): Single<Optional<OrderResponse>> {
        return Single.just(readFile(context, filename(id)))
            .map { response ->
                if (response.isEmpty()) {
                    return@map Optional.empty()
                } else {
                    try {
                        return@map Optional.of(adapter.fromJson(response))
                    } catch (e: Throwable) {
                        // An unreadable cache entry is logged and treated as missing.
                        timber.log.Timber.e(e)
                        return@map Optional.empty()
                    }
                }
            }
    }

    override fun clear() {
        val files = context.filesDir.listFiles()

        if (files != null) {
            for (file in files) {
                val filename = file.name
                // Matching on the prefix alone also deletes files from other cache versions, as
                // well as any other file in filesDir whose name starts with "order.".
                if (filename.startsWith("order.")) {
                    file.delete()
                }
            }
        }
    }
}
