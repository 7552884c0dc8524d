/*
 * Contract for a local configuration copy: cache may throw I/O or security errors, and
 * configuration emits the stored value.
 */
package de.torvero.ticketing.taf.configuration

import io.reactivex.rxjava3.core.Single

import java.io.IOException
import java.security.GeneralSecurityException

internal interface ConfigurationCacheProvider {
    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(configs: ConfigurationResponse)

    fun configuration(): Single<ConfigurationResponse>

    fun clear()
}
