/*
 * Passes a request to add a payment of a chosen type to the repository and exposes each resulting
 * State as LiveData. It also lets the screen reload the stored payments afterwards.
 */
package de.torvero.ticketing.amcon.payment.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.amcon.payment.domain.model.AddPaymentMethodResponse
import de.torvero.ticketing.amcon.payment.domain.model.PaymentType
import de.torvero.ticketing.amcon.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State

class AddPaymentTypeViewModel(private val paymentRepository: PaymentRepository) : RxViewModel() {
	val state = MutableLiveData<State<AddPaymentMethodResponse>>()

	fun addPayment(type: PaymentType) = launch {
		// Each emission overwrites state.value; assigning value rather than using postValue
		// requires emissions on the main thread.
		paymentRepository.addPayment(type).subscribe { state.value = it }
	}

	fun reload() = paymentRepository.reloadMyPayments()
}
