/*
 * Serializes the configuration to JSON with Moshi and keeps it in a versioned file through shared
 * file helpers. The file is read as soon as configuration() is called, but it is parsed only on
 * subscription inside the map step.
 */
package de.torvero.ticketing.taf.configuration

import android.content.Context

import com.squareup.moshi.Moshi

import de.torvero.ticketing.core.util.deleteFile
import de.torvero.ticketing.core.util.readFile
import de.torvero.ticketing.core.util.writeFile

import io.reactivex.rxjava3.core.Single

import java.io.IOException
import java.security.GeneralSecurityException

import timber.log.Timber

internal class ConfigurationCacheProviderImpl(val context: Context, cacheVersion: Int, moshi: Moshi) :
    ConfigurationCacheProvider {
    /**
     * Because the version is part of the name, a changed cacheVersion reads a separate file.
     */
    private val filename = "configuration.cache.$cacheVersion"
    private val adapter = moshi.adapter(ConfigurationResponse::class.java)
    /**
     * The fallback has a PaymentConfiguration of 300 with an empty list, and no countries.
     */
    private val defaultConfig: ConfigurationResponse =
        ConfigurationResponse(
            payment = PaymentConfiguration(300, emptyList()),
            countries = emptyList()
        )

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun cache(configs: ConfigurationResponse) {
        val json = adapter.toJson(configs)
        writeFile(context, filename, json)
    }

    override fun clear() {
        deleteFile(context, filename)
    }

    // An empty or unreadable cache falls back to the default configuration.
    override fun configuration(): Single<ConfigurationResponse> = Single.just(readFile(context, filename))
        .map { file ->
            if (file.isEmpty()) {
                defaultConfig
            } else {
                try {
                    adapter.fromJson(file)
                } catch (e: Throwable) {
                    // Any Throwable from parsing is logged and swallowed, so a corrupt file yields
                    // the default instead of an error.
                    Timber.e(e)
                    defaultConfig
                }
            }
        }
}
