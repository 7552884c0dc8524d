package de.torvero.ticketing.taf.configuration

import i.b.e0.b.y
import java.io.IOException
import java.security.GeneralSecurityException

interface PaymentCacheProvider {
    /**
     * Emits the cached configuration, or a default when nothing is cached.
     */
    fun payments(): y<PaymentConfiguration>
    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(payments: PaymentConfiguration)
    fun clear()
}
