package de.torvero.ticketing.taf.payment.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay

import de.torvero.ticketing.taf.configuration.ConfigurationRepository
import de.torvero.ticketing.taf.configuration.Payment

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/**
 * Payment domain repository implementation holding the selected payment method in a [BehaviorRelay].
 */
class PaymentRepositoryImpl(
    private val configurationRepository: ConfigurationRepository,
) : PaymentRepository {
    // The selected payment method and its reset flag
    private val select: BehaviorRelay<Pair<Payment?, Boolean>> = BehaviorRelay.create()

    /**
     * Stores null to false rather than emptying the relay, so hasValue stays true afterwards.
     */
    override fun clear() {
        select.accept(null to false)
    }

    override fun selectPayment(payment: Payment, reset: Boolean) {
        select.accept(payment to reset)
    }

    /**
     * Always returns the relay's stream, so later selections reach every subscriber; while the
     * relay is still empty, the last used payment (or none) is loaded once and stored in it.
     */
    override fun selectedPayment(): Flowable<Pair<Payment?, Boolean>> {
        if (!select.hasValue()) {
            // if none exists, load last used payment from the configuration repository
            configurationRepository.lastUsedPayment()
                .filter { !it.isLoading }
                .take(1)
                .subscribe { if (!select.hasValue()) select.accept(it.data.orNull()?.payment to false) }
        }
        return select.toFlowable(BackpressureStrategy.LATEST)
    }
}
