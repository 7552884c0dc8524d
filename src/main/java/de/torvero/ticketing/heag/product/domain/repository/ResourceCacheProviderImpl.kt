/*
 * Stores the resource list as JSON in a private file, using the core readFile and writeFile
 * helpers and a Moshi adapter for List<Resource>. Reading returns an empty list when the file
 * content is empty or cannot be parsed, so a corrupt cache becomes an empty result instead of an
 * error.
 */
package de.torvero.ticketing.heag.product.domain.repository

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.torvero.ticketing.core.util.readFile
import de.torvero.ticketing.core.util.writeFile
import de.torvero.ticketing.heag.product.domain.model.Resource
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.io.IOException
import java.security.GeneralSecurityException

internal class ResourceCacheProviderImpl(
    private val context: Context,
    cacheVersion: Int,
    moshi: Moshi
) : ResourceCacheProvider {

    /**
     * The version is part of the file name, so a new cacheVersion reads and writes a separate
     * file; version 3, for example, uses resource.cache.3.
     */
    private val filename = "resource.cache.$cacheVersion"

    private val adapter: JsonAdapter<List<Resource>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Resource::class.java))

    /**
     * readFile runs as soon as cache() is called, not on subscription, because Single.just
     * receives a value that has already been computed.
     */
    override fun cache(): Single<List<Resource>> =
        Single
            .just(
                readFile(context, filename)
            )
            .map {
                if (it.isEmpty()) {
                    emptyList<Resource>()
                } else {
                    try {
                        adapter.fromJson(it)
                    } catch (throwable: Throwable) {
                        Timber.e(throwable)
                        emptyList<Resource>()
                    }
                }
            }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun cache(resources: List<Resource>) =
        writeFile(
            context = context,
            data = adapter.toJson(resources),
            filename = filename
        )
}
