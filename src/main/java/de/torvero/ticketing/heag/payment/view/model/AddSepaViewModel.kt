/*
 * Exposes the signed-in user's state and submits a SEPA payment method. state mirrors the user
 * stream for as long as the view model lives. add waits for a user that carries data, takes that
 * user's email and passes it with the form fields to the repository. Each State the repository
 * emits is written to the add LiveData.
 */
package de.torvero.ticketing.heag.payment.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.model.User
import de.torvero.ticketing.heag.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.heag.user.domain.model.Gender
import de.torvero.ticketing.kit.user.domain.repository.UserRepository

import java.util.Date

class AddSepaViewModel(
    private val userRepository: UserRepository,
    private val paymentRepository: PaymentRepository
) : RxViewModel() {

    /**
     * Receives every emission of the user stream, including states that have no user data.
     */
    val state = MutableLiveData<State<out User>>()

    init {
        launch {
            userRepository.user().subscribe {
                state.value = it
            }
        }
    }

    /**
     * The add property has the same name as the add method; the result of each submission is
     * written here.
     */
    val add = MutableLiveData<State<Unit>>()

    fun add(
        gender: Gender,
        firstName: String,
        lastName: String,
        birthDate: Date,
        iban: String,
        street: String,
        houseNumber: String,
        postCode: String,
        city: String
    ) {
        // take(1) uses only the first user with data, so later user updates don't resubmit the
        // SEPA request.
        launch {
            userRepository.user()
                .filter { it.data.isPresent }
                .take(1)
                .flatMap<State<Unit>> {
                    // Calling get is safe here because the filter above only lets through users
                    // whose data is present.
                    val data = it.data.get()
                    // The repository takes the fields in a different order from add's parameters.
                    // A null email is sent as an empty string.
                    paymentRepository.addSepa(
                        gender,
                        firstName,
                        lastName,
                        iban,
                        data.email() ?: "",
                        birthDate,
                        houseNumber,
                        city,
                        street,
                        postCode
                    )
                }
                .subscribe {
                    add.value = it
                }
        }
    }
}
