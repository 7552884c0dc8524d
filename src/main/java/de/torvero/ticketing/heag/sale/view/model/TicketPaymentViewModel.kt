package de.torvero.ticketing.heag.sale.view.model

import androidx.lifecycle.u

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.heag.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.heag.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.sale.domain.repository.ProductOptionRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository

import q.b.a

class TicketPaymentViewModel(
    private val productOptionRepository: ProductOptionRepository,
    private val paymentRepository: PaymentRepository,
    private val userSessionRepository: UserSessionRepository,
): RxViewModel() {
    /**
     * Holds the payment method currently selected, pushed from the repository for as long as this
     * model lives.
     */
    val payment = u<a<PaymentMethodResponse>>()
    val product = u<Product>()

    init {
        launch {
            productOptionRepository
                .productState()
                .L0 { product.n(it) }
        }
        launch {
            paymentRepository
                .selectedPayment()
                .L0 { payment.n(it) }
        }
    }

    /**
     * Only the first value of the login state is read, so the callback runs once per call; data
     * missing there counts as logged out.
     */
    fun checkSession(loggedIn: (Boolean) -> Unit) {
        launch {
            userSessionRepository
                .loggedInState()
                .X0(1)
                .l0 { it.data.g(false) }
                .L0 { loggedIn(it) }
        }
    }
}
