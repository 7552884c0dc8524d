/*
 * Stores one ETag per caller-supplied id in a versioned private SharedPreferences file. header
 * returns it as an If-None-Match header, or an empty map when none is stored.
 */
package de.torvero.ticketing.taf.cache

import android.content.Context

import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxResponse

import retrofit2.Response

internal class PlaceETagProviderImpl(context: Context, cacheVersion: Int) : PlaceETagProvider {
    private val sharedPreferences = context.getSharedPreferences("place.etag.$cacheVersion", Context.MODE_PRIVATE)

    override fun header(id: String) = sharedPreferences.getString(id, null)
        ?.let { mapOf("If-None-Match" to it) }
        ?: emptyMap()

    override fun saveTag(id: String, response: Response<BikeBoxResponse>) {
        response.headers()["ETag"]?.let { etag ->
            if (response.body() != null) {
                sharedPreferences.edit()
                    .putString(id, etag)
                    .apply()
            }
        }
    }
}
