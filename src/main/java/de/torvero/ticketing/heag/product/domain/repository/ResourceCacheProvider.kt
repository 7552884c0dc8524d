/*
 * Declares reading of a cached resource list as a Single, and writing of one, which may throw I/O
 * or security errors.
 */
package de.torvero.ticketing.heag.product.domain.repository

import de.torvero.ticketing.heag.product.domain.model.Resource
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.security.GeneralSecurityException

interface ResourceCacheProvider {
    fun cache(): Single<List<Resource>>
    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(resources: List<Resource>)
}
