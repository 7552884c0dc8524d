/*
 * Keeps the resource catalog as JSON in a versioned file, and turns a read or parse failure into
 * an empty catalog.
 */
package de.torvero.ticketing.taf.resource

import android.content.Context
import com.squareup.moshi.Moshi
import de.torvero.ticketing.core.util.readFile
import de.torvero.ticketing.core.util.writeFile
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.io.IOException
import java.security.GeneralSecurityException

class ResourceCacheProviderImpl(private val context: Context, cacheVersion: Int, moshi: Moshi) :
    ResourceCacheProvider {

    /**
     * A different cacheVersion, say 3 giving resource.cache.3, reads and writes a separate file,
     * so files written under other versions are not read.
     */
    private val filename = "resource.cache.$cacheVersion"

    private val adapter = moshi.adapter(ResourceResponse::class.java)

    private val defaultConfig = ResourceResponse(emptyList())

    override fun resources(): Single<ResourceResponse> {
        // Single.just evaluates readFile as soon as resources() is called, on the caller's thread,
        // not when the Single is subscribed.
        return Single.just(readFile(context, filename))
            .map {
                if (it.isNotEmpty()) {
                    try {
                        // Malformed JSON is logged and replaced by the empty catalog rather than
                        // failing the Single.
                        adapter.fromJson(it)
                    } catch (e: Throwable) {
                        Timber.e(e)
                        defaultConfig
                    }
                } else {
                    defaultConfig
                }
            }
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun cache(resources: ResourceResponse) {
        val json = adapter.toJson(resources)
        writeFile(context, filename, json)
    }
}
