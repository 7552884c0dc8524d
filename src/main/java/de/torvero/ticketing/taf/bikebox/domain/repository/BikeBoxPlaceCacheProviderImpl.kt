/*
 * Saves one BikeBoxResponse per place id as Moshi JSON in an app file and reads it back as a
 * Single. The file name includes the cache version, so files written under another version are not
 * read. Reading turns empty text or a parse error into an empty response instead of an error.
 */
package de.torvero.ticketing.taf.bikebox.domain.repository

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import de.torvero.ticketing.core.util.readFile
import de.torvero.ticketing.core.util.writeFile
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxResponse
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.io.IOException
import java.security.GeneralSecurityException

class BikeBoxPlaceCacheProviderImpl(
    val context: Context,
    val cacheVersion: Int,
    moshi: Moshi
) : BikeBoxPlaceCacheProvider {

    private val adapter: JsonAdapter<BikeBoxResponse> = moshi.adapter(BikeBoxResponse::class.java)

    private fun filename(id: String): String {
        // For id 42 and cache version 3, the file name is bikebox.42.cache.3.
        return "bikebox.${id}.cache.${cacheVersion}"
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun cache(id: String, response: BikeBoxResponse) {
        writeFile(context, filename(id), adapter.toJson(response))
    }

    override fun placeById(id: String): Single<BikeBoxResponse> {
        // Single.just takes a value that is already computed, so readFile runs when placeById is
        // called, not when the Single is subscribed.
        return Single.just(readFile(context, filename(id)))
            .map {
                return@map if (it.isEmpty()) {
                    BikeBoxResponse(listOf())
                } else {
                    try {
                        adapter.fromJson(it)
                    } catch (e: Throwable) {
                        Timber.e(e)
                        BikeBoxResponse(listOf())
                    }
                }
            }
    }
}
