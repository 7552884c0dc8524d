/*
 * Stores purchased tickets as JSON in a file whose name carries cacheVersion, so a different
 * version reads and writes a different file. Reading never fails on bad content: empty text, a
 * null parse result or any parse error gives an empty list, with the error logged through Timber.
 */
package de.torvero.ticketing.amcon.sale.domain.repository

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.core.util.deleteFile
import de.torvero.ticketing.core.util.readFile
import de.torvero.ticketing.core.util.writeFile
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.security.GeneralSecurityException
import timber.log.Timber

class OrderCacheProviderImpl constructor(
    private val context: Context,
    cacheVersion: Int,
    moshi: Moshi
) :
    OrderCacheProvider {

    private val filename = "order.cache.$cacheVersion"

    private val adapter: JsonAdapter<List<PurchasedTicket>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, PurchasedTicket::class.java
        )
    )

    override fun orders(): Single<List<PurchasedTicket>> {
        // The file is read when orders() is called, not when the Single is subscribed, because
        // Single.just takes a value already computed.
        return Single.just(readFile(context, filename))
            .map { content ->
                if (content.isEmpty()) {
                    return@map listOf()
                }
                try {
                    return@map adapter.fromJson(content) ?: listOf()
                } catch (t: Throwable) {
                    Timber.e(t)
                    return@map listOf()
                }
            }
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun cache(tickets: List<PurchasedTicket>) = writeFile(
        context, filename, adapter.toJson(tickets)
    )

    override fun clear() {
        deleteFile(context, filename)
    }
}
