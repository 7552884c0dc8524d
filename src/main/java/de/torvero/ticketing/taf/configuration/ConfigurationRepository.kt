/*
 * Loads the configuration and exposes payment options and the last-used payment as Flowable
 * streams of State.
 */
package de.torvero.ticketing.taf.configuration

import de.torvero.ticketing.core.rx.State

import io.reactivex.rxjava3.core.Flowable

interface ConfigurationRepository {
    fun loadConfiguration(clearCache: Boolean = false)

    fun payments(): Flowable<State<List<PaymentConfig>>>

    fun lastUsedPayment(): Flowable<State<PaymentConfig?>>

    fun clear()
}
