/*
 * Keeps the most recent ETag under one fixed key in a private SharedPreferences file. saveTag
 * overwrites that key, and header turns it back into an If-None-Match header, or an empty map when
 * nothing is stored.
 */
package de.torvero.ticketing.taf.cache

import android.content.Context

import retrofit2.Response

internal class ETagProviderImpl(context: Context, type: String, cacheVersion: Int) : ETagProvider {
    /**
     * The file name includes type and cacheVersion, so a new version reads a separate, initially
     * empty file.
     */
    private val sharedPreferences = context.getSharedPreferences("ticketing.$type.etag.$cacheVersion", Context.MODE_PRIVATE)

    override fun header() = sharedPreferences.getString(Etag, null)
        ?.let { mapOf("If-None-Match" to it) }
        ?: emptyMap()

    override fun <T> saveTag(response: Response<T>) {
        response.headers()[Etag]?.let { etag ->
            sharedPreferences.edit()
                .putString(Etag, etag)
                .apply()
        }
    }

    override fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    companion object {
        private const val Etag = "ETag"
    }
}
