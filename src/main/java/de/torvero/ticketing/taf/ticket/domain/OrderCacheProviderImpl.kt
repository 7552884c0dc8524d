package de.torvero.ticketing.taf.ticket.domain

import android.content.Context

import d.l.a.h_2
import d.l.a.v

import de.torvero.ticketing.core.util.readFile
import de.torvero.ticketing.core.util.writeFile
import de.torvero.ticketing.taf.payment.domain.model.OrderResponse

import i.b.e0.b.y

import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException

import q.b.a

class OrderCacheProviderImpl(
    val context: Context,
    val cacheVersion: Int,
    moshi: v
) : OrderCacheProvider {

    private val adapter: h_2<OrderResponse> = moshi.c(OrderResponse::class.java)

    /**
     * The cache version is part of the name, so raising it makes older entries unreachable, e.g.
     * "order.42.cache.3".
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
        // Overwrites any earlier entry for the same order id.
        writeFile(context, filename(response.id), adapter.toJson(response))
    }

    override fun orderById(id: String): y<a<OrderResponse>> {
        return y.w(readFile(context, filename(id)))
            .x { response ->
                if (response.isEmpty()) {
                    return@x a.a()
                } else {
                    try {
                        return@x a.f(adapter.fromJson(response))
                    } catch (e: Throwable) {
                        // An unreadable cache entry is logged and treated as missing.
                        r.a.a.e(e)
                        return@x a.a()
                    }
                }
            }
    }

    override fun clear() {
        // listFiles can return null, hence the check below.
        val files = context.filesDir.listFiles()

        if (files != null) {
            for (file in files) {
                val filename = file.name
                // Deletes every order file regardless of cache version, including entries orphaned
                // by a version change.
                if (filename.startsWith("order.")) {
                    file.delete()
                }
            }
        }
    }
}
