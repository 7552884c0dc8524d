/*
 * Backs sign-up: register forwards the form to the repository and mirrors each State into state,
 * while registeredEmail mirrors the repository's stream of registered addresses from construction
 * on.
 */
package de.torvero.ticketing.heag.user.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.user.domain.model.Gender
import de.torvero.ticketing.heag.user.domain.repository.RegisterRepository

import java.util.Date

class UserRegisterViewModel(
    private val repository: RegisterRepository
) : RxViewModel() {

    val state = MutableLiveData<State<Unit>>()
    val registeredEmail = MutableLiveData<String>()

    init {
        launch {
            repository.registeredEmail().subscribe {
                registeredEmail.value = it
            }
        }
    }

    fun register(
        firstName: String,
        lastName: String,
        gender: Gender,
        dateOfBirth: Date,
        emailAddress: String,
        telephoneNumber: String,
        streetAddress: String,
        houseNumber: String,
        postCode: String,
        city: String,
        password: String
    ) {
        launch {
            // The repository takes emailAddress and password last, after city, unlike this
            // method's parameter order; keep that order when editing the call.
            repository.register(firstName, lastName, gender, dateOfBirth, telephoneNumber, streetAddress, houseNumber, postCode, city, emailAddress, password).subscribe {
                state.value = it
            }
        }
    }

}
