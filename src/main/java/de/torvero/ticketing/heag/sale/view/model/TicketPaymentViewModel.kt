/*
 * Mirrors the product state and the selected payment from their repositories into observable
 * LiveData fields from construction onward. It also offers a one-shot login check that reports its
 * result through a callback. Writing to LiveData through value requires the main thread, so both
 * streams must emit there.
 */
package de.torvero.ticketing.heag.sale.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.heag.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.heag.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.sale.domain.repository.ProductOptionRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository

import solid.optional.Optional

class TicketPaymentViewModel(
    private val productOptionRepository: ProductOptionRepository,
    private val paymentRepository: PaymentRepository,
    private val userSessionRepository: UserSessionRepository,
): RxViewModel() {
    val payment = MutableLiveData<Optional<PaymentMethodResponse>>()
    val product = MutableLiveData<Product>()

    init {
        launch {
            productOptionRepository
                .productState()
                .subscribe { product.value = it }
        }
        launch {
            paymentRepository
                .selectedPayment()
                .subscribe { payment.value = it }
        }
    }

    /**
     * Takes only the first loggedInState emission and passes false when its data is empty. The
     * callback therefore runs at most once per call.
     */
    fun checkSession(loggedIn: (Boolean) -> Unit) {
        launch {
            userSessionRepository
                .loggedInState()
                .take(1)
                .map { it.data.or(false) }
                .subscribe { loggedIn(it) }
        }
    }
}
