/*
 * Loads the available payment types once, when constructed, and runs the PayPal add flow.
 * addPayPal fetches a token into tokenState, and handleNonce sends a nonce and device data to the
 * repository. Each LiveData field is written only by its own subscription.
 */
package de.torvero.ticketing.amcon.payment.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.amcon.payment.domain.model.PaymentType
import de.torvero.ticketing.amcon.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State

class PaymentTypeListViewModel(private val paymentRepository: PaymentRepository) : RxViewModel() {
	val types = MutableLiveData<State<List<PaymentType>>>()
	val tokenState = MutableLiveData<State<String>>()
	/**
	 * Unit state carries only progress, success or failure, with no payload.
	 */
	val addPayPalState = MutableLiveData<State<Unit>>()

	init {
		launch {
			paymentRepository.paymentTypes().subscribe { types.value = it }
		}
	}

	/**
	 * Every call starts a new subscription, so repeated calls all write tokenState and the last
	 * emission wins.
	 */
	fun addPayPal() = launch {
		paymentRepository.payPalToken().subscribe { tokenState.value = it }
	}

	fun handleNonce(nonce: String, deviceData: String) = launch {
		paymentRepository.addPayPal(nonce, deviceData).subscribe { addPayPalState.value = it }
	}
}
