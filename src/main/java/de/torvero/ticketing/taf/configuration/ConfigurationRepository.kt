package de.torvero.ticketing.taf.configuration

import de.torvero.ticketing.core.rx.State

import i.b.e0.b.g_2

/**
 * Loads configuration, optionally dropping the cache first, and exposes payment state.
 */
internal interface ConfigurationRepository {
    fun loadConfiguration(clearCache: Boolean = false)

    fun payments(): g_2<State<List<PaymentConfig>>>

    fun lastUsedPayment(): g_2<State<PaymentConfig?>>

    fun clear()
}
