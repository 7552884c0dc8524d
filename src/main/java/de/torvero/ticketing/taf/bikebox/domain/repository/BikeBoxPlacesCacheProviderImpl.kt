/*
 * Saves the whole bike box places response in one versioned file as Moshi JSON and reads it back
 * as a Single. Empty or unparsable content becomes an empty response, in the same way as the
 * per-place cache.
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

class BikeBoxPlacesCacheProviderImpl(
    val context: Context,
    val cacheVersion: Int,
    moshi: Moshi
) : BikeBoxPlacesCacheProvider {

    private val adapter: JsonAdapter<BikeBoxResponse> = moshi.adapter(BikeBoxResponse::class.java)

    private fun filename(): String {
        // For cache version 3, the file name is bikebox.places.cache.3.
        return "bikebox.places.cache.${cacheVersion}"
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun cache(response: BikeBoxResponse) {
        writeFile(context, filename(), adapter.toJson(response))
    }

    override fun clear() {
        // Removes the files of every cache version, not only the current one. A per-place file
        // matches only if its id begins with "places".
        context.filesDir.listFiles()?.forEach {
            if (it.name.startsWith("bikebox.places")) {
                it.delete()
            }
        }
    }

    override fun places(): Single<BikeBoxResponse> {
        return Single.just(readFile(context, filename()))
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
