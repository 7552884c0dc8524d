/*
 * Lists the available payment types and drives two ways to add one. For PayPal, addPayPal fetches
 * a client token into tokenState. The caller then passes the resulting nonce and device data to
 * handleNonce, which writes the outcome to addPayPalState. For other types, addPayment starts a
 * registration and writes the server's response to registration. Each call starts a new
 * subscription, so repeated calls publish again into the same LiveData.
 */
package de.torvero.ticketing.heag.payment.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.payment.domain.model.PaymentType
import de.torvero.ticketing.heag.payment.domain.model.StartRegistrationResponse
import de.torvero.ticketing.heag.payment.domain.repository.PaymentRepository

class PaymentTypeListViewModel(
    private val paymentRepository: PaymentRepository
) : RxViewModel() {

    val types = MutableLiveData<State<List<PaymentType>>>()

    init {
        launch {
            paymentRepository.paymentTypes().subscribe {
                types.value = it
            }
        }
    }

    val tokenState = MutableLiveData<State<String>>()

    /**
     * This only fetches the token. The PayPal method is stored later, in handleNonce.
     */
    fun addPayPal() {
        launch {
            paymentRepository.payPalToken().subscribe {
                tokenState.value = it
            }
        }
    }

    val addPayPalState = MutableLiveData<State<Unit>>()

    /**
     * Sends the nonce and device data obtained with the token from tokenState.
     */
    fun handleNonce(nonce: String, deviceData: String) {
        launch {
            paymentRepository.addPayPal(nonce, deviceData).subscribe {
                addPayPalState.value = it
            }
        }
    }

    val registration = MutableLiveData<State<StartRegistrationResponse>>()

    /**
     * Starts the first registration step. The matching completion is run by
     * PaymentWebViewModel.checkContent.
     */
    fun addPayment(type: PaymentType) {
        launch {
            paymentRepository.startPayMethodRegistration(type).subscribe {
                registration.value = it
            }
        }
    }
}
