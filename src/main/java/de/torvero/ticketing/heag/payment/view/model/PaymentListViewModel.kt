/*
 * Thin view model over the repository's payment list. payments is fed only by the paymentSelection
 * stream subscribed in init. The other methods send commands to the repository and return nothing.
 */
package de.torvero.ticketing.heag.payment.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.heag.payment.domain.repository.PaymentRepository

import kotlin.Pair

class PaymentListViewModel(
    private val paymentRepository: PaymentRepository
) : RxViewModel() {

    /**
     * Each payment method comes paired with the Boolean that paymentSelection supplies for it.
     */
    val payments = MutableLiveData<State<List<Pair<PaymentMethodResponse, Boolean>>>>()

    init {
        launch {
            paymentRepository.paymentSelection().subscribe {
                payments.value = it
            }
        }
    }

    /**
     * Nothing is returned here. The list changes only when the repository's selection stream emits
     * again.
     */
    fun load() {
        paymentRepository.reloadMyPayments()
    }

    fun selectPayment(payment: PaymentMethodResponse) {
        paymentRepository.selectPayment(payment)
    }

    fun delete(payment: PaymentMethodResponse) {
        paymentRepository.delete(payment)
    }
}
