/*
 * Stores one ETag per order id in a versioned private SharedPreferences file. header turns the tag
 * for an id into an If-None-Match header, or an empty map if none is stored.
 */
package de.torvero.ticketing.taf.cache

import android.content.Context

import de.torvero.ticketing.taf.payment.domain.model.OrderResponse

import retrofit2.Response

internal class OrderETagProviderImpl(context: Context, cacheVersion: Int) : OrderETagProvider {
    private val sharedPreferences = context.getSharedPreferences("order.etag.$cacheVersion", Context.MODE_PRIVATE)

    override fun header(id: String) = sharedPreferences.getString(id, null)
        ?.let { mapOf("If-None-Match" to it) }
        ?: emptyMap()

    override fun saveTag(response: Response<OrderResponse>) {
        // Saves only when there is both an ETag header and a non-null body, because the key is the
        // body's id.
        response.headers()["ETag"]?.let { etag ->
            response.body()?.let { order ->
                sharedPreferences.edit()
                    .putString(order.id, etag)
                    .apply()
            }
        }
    }

    override fun clear() {
        sharedPreferences.edit().clear().apply()
    }
}
