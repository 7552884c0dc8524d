/*
 * Local store for PaymentConfiguration: read it as a Single, write it (I/O or security errors
 * possible), or clear it.
 */
package de.torvero.ticketing.taf.configuration

import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.security.GeneralSecurityException

interface PaymentCacheProvider {
    fun payments(): Single<PaymentConfiguration>
    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(payments: PaymentConfiguration)
    fun clear()
}
