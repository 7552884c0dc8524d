package de.torvero.ticketing.taf.configuration

import i.b.e0.b.y

import java.io.IOException
import java.security.GeneralSecurityException

/**
 * Persists the configuration; writing may fail with I/O or crypto errors.
 */
internal interface ConfigurationCacheProvider {
    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(configs: ConfigurationResponse)

    fun configuration(): y<ConfigurationResponse>

    fun clear()
}
