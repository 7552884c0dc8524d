/*
 * Keeps the payment configuration as Moshi JSON in a file whose name includes the cache version.
 * Reading falls back to a fixed default when the file content is empty or cannot be parsed.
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

internal class PaymentCacheProviderImpl(
    val context: Context,
    cacheVersion: Int,
    moshi: Moshi
) : PaymentCacheProvider {
    private val filename = "payment.cache.$cacheVersion"
    private val adapter = moshi.adapter(PaymentConfiguration::class.java)
    /**
     * Fallback for an empty or unparsable cache: limit 300, no payment methods, third field null.
     */
    private val defaultConfig = PaymentConfiguration(
        limit = 300,
        payments = emptyList(),
        null
    )

    /**
     * readFile runs as soon as payments() is called, not on subscribe, because Single.just takes
     * an already computed value.
     */
    override fun payments(): Single<PaymentConfiguration> =
        Single.just(readFile(context, filename)).map {
            if (it.isEmpty()) defaultConfig else try {
                adapter.fromJson(it)
            } catch (t: Throwable) {
                Timber.e(t)
                defaultConfig
            }
        }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun cache(payments: PaymentConfiguration) {
        adapter.toJson(payments).let { writeFile(context, filename, it) }
    }

    override fun clear() {
        deleteFile(context, filename)
    }
}
