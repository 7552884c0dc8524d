/*
 * Publishes the configured payments, filtered by the user's login state, and routes a user's
 * payment choice. The init stream re-reads payments on every login-state change. One selectPayment
 * overload only records the choice and resets validation. The other reads the login state once and
 * calls either showLogin or showPaymentCoupon.
 */
package de.torvero.ticketing.taf.payment.view.model

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.configuration.ConfigurationRepository
import de.torvero.ticketing.taf.configuration.PaymentConfig
import de.torvero.ticketing.taf.configuration.onlyAnonymousAllowed
import de.torvero.ticketing.taf.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.taf.payment.domain.repository.ValidationRepository

class PaymentListViewModel(
    private val paymentRepository: PaymentRepository,
    private val configurationRepository: ConfigurationRepository,
    private val userSessionRepository: UserSessionRepository,
    private val validationRepository: ValidationRepository
) : RxViewModel() {

    val state = MutableLiveData<State<List<PaymentConfig>>>()
    init {
        launch {
            // A login state without data counts as logged out.
            userSessionRepository
                .loggedInState()
                .map { it.data.or(false) }

                .flatMap { loggedIn ->
                    configurationRepository
                        .payments()
                        .map { state ->
                            state.mapDataIfPresent { list ->
                                list.filter { config ->
                                    if (loggedIn) config.onlyAnonymousAllowed() != loggedIn else true
                                }
                            }
                        }
                }
                .subscribe(state::setValue)
        }
    }

    /**
     * The forced load is not observed here; new data reaches state through the payments() stream
     * subscribed in init.
     */
    fun reload() {
        configurationRepository.loadConfiguration(true)
    }

    /**
     * Records the choice with the extra true argument and resets validation, without checking
     * login or navigating.
     */
    fun selectPayment(config: PaymentConfig) {
        paymentRepository.selectPayment(config.payment, true)
        validationRepository.reset()
    }

    /**
     * take(1) uses only the current login state, so a later login change does not call either
     * callback a second time.
     */
    fun selectPayment(config: PaymentConfig, showLogin: () -> Unit, showPaymentCoupon: () -> Unit) {
        launch {
            userSessionRepository
                .loggedInState()
                .map { it.data.or(false) }
                .take(1)
                .subscribe { loggedIn ->
                    paymentRepository.selectPayment(config.payment)

                    if (loggedIn) {
                        // A logged-in user picking an anonymous-only payment gets
                        // paymentRepository.clear() and still proceeds to the coupon screen.
                        if (config.onlyAnonymousAllowed()) {
                            paymentRepository.clear()
                        }
                    } else {
                        // A logged-out user picking a payment that needs login is sent to login
                        // and never reaches showPaymentCoupon.
                        if (!config.onlyAnonymousAllowed()) {
                            showLogin()
                            return@subscribe
                        }
                    }
                    showPaymentCoupon()
                }
        }
    }

}
