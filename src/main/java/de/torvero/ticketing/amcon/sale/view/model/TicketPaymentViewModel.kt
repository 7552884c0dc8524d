/*
 * Feeds sale and payment repository streams into LiveData for a payment screen: three
 * subscriptions started at construction publish the current order, the selected payment state and
 * the discount-redemption state, and redeemVoucher sends a code for the held order, whose result
 * returns through discountState.
 */
package de.torvero.ticketing.amcon.sale.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.amcon.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.amcon.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.amcon.product.domain.model.Order
import de.torvero.ticketing.amcon.sale.domain.model.DiscountRequest
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State

class TicketPaymentViewModel(
    private val saleRepository: SaleRepository,
    private val paymentRepository: PaymentRepository
) : RxViewModel() {
    val payment = MutableLiveData<State<PaymentMethodResponse>>()
    val order = MutableLiveData<Order>()
    val discountState = MutableLiveData<State<Order>>()

    init {
        launch {
            // Only idle states get through, so order is set once a sales state has settled, taking
            // the order from its data.
            saleRepository.prepareSalesState()
                .filter { it.isIdle }
                .subscribe {
                    order.value = it.data.get()
                }
        }
        launch {
            paymentRepository.checkSelectedPayment()
                .subscribe {
                    payment.value = it
                }
        }

        launch {
            saleRepository.redeemDiscountState()
                .subscribe {
                    discountState.value = it
                }
        }
    }

    fun redeemVoucher(discountCode: String) {
        // Requires order to be loaded first: before an idle sales state arrives, order.value is
        // null and the !! throws.
        saleRepository.redeemDiscountCode(DiscountRequest(order.value?.id!!, discountCode))
    }
}
