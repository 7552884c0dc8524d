/*
 * Reads back and stores the resource catalog locally; storing may fail with I/O or security
 * exceptions.
 */
package de.torvero.ticketing.taf.resource

import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.security.GeneralSecurityException

interface ResourceCacheProvider {

    fun resources(): Single<ResourceResponse>

    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(resources: ResourceResponse)
}
