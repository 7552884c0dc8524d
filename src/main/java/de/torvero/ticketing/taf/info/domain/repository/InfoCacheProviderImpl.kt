/*
 * Keeps the legal-information response as JSON in one local file through the shared file helpers,
 * and reads it back when the server reports no change. The cache version is part of the file name,
 * so each version reads and writes its own file.
 */
package de.torvero.ticketing.taf.info.domain.repository

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import de.torvero.ticketing.core.util.deleteFile
import de.torvero.ticketing.core.util.readFile
import de.torvero.ticketing.core.util.writeFile
import de.torvero.ticketing.taf.info.domain.model.InfoResponse
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.security.GeneralSecurityException
import timber.log.Timber

class InfoCacheProviderImpl(
    val context: Context,
    cacheVersion: Int,
    moshi: Moshi
) : InfoCacheProvider {

    /**
     * Example: cacheVersion 3 gives legalinformation.cache.3, and clear() deletes only that file.
     */
    private val filename = "legalinformation.cache.$cacheVersion"

    private val adapter: JsonAdapter<InfoResponse> = moshi.adapter(InfoResponse::class.java)

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun cache(response: InfoResponse) {
        val json = adapter.toJson(response)
        writeFile(context, filename, json)
    }

    override fun clear() {
        deleteFile(context, filename)
    }

    // An empty or unreadable cache file yields an empty response instead of an error
    override fun infos(): Single<InfoResponse> = Single.just(readFile(context, filename))
        .map {
            // readFile runs as soon as infos() is called, because Single.just takes an already
            // computed value; only the parsing waits for a subscriber.
            if (it.isEmpty()) {
                InfoResponse("", "", "", "", "", emptyMap())
            } else try {
                adapter.fromJson(it)
            } catch (t: Throwable) {
                // A parse failure is logged, so a corrupt file reads the same as an empty one.
                Timber.e(t)
                InfoResponse("", "", "", "", "", emptyMap())
            }
        }

}
