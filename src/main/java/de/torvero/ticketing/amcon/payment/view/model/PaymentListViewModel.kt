/*
 * Subscribes once, when constructed, to the repository's stream of stored payments and mirrors
 * each emission into LiveData, with every payment paired with a Boolean. Delete, reload and select
 * calls go straight to the repository.
 */
package de.torvero.ticketing.amcon.payment.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.amcon.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.amcon.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State

class PaymentListViewModel(
	private val paymentRepository: PaymentRepository
) : RxViewModel() {
	val payments = MutableLiveData<State<List<Pair<PaymentMethodResponse, Boolean>>>>()

	init {
		launch {
			// Assigning value rather than using postValue requires this subscriber to run on the
			// main thread.
			paymentRepository.myPayments().subscribe { payments.value = it }
		}
	}

	fun delete(payment: PaymentMethodResponse) = paymentRepository.delete(payment)

	/**
	 * Returns the repository's result unchanged; payments is written only by the subscription in
	 * init.
	 */
	fun load() = paymentRepository.reloadMyPayments()

	fun selectPayment(payment: PaymentMethodResponse) = paymentRepository.selectPayment(payment)
}
