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
    private val select: BehaviorRelay<Pair<Payment?, Boolean>> = BehaviorRelay.createDefault(null to false)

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
     * The relay is created with a default value, so hasValue is always true and this always
     * returns the relay's stream; the configuration fallback is never reached from here.
     */
    override fun selectedPayment(): Flowable<Pair<Payment?, Boolean>> {
        if (select.hasValue()) {
            // Return current payment directly if already existing
            return select.toFlowable(BackpressureStrategy.LATEST)
        } else {
            // if none exists, load last used payment from the configuration repository
            return configurationRepository.lastUsedPayment()
                .filter { it.isIdle && it.data.isPresent }
                .map { it.data.orNull()?.payment to false }
                .doOnNext { select.accept(it) }
        }
    }
}
