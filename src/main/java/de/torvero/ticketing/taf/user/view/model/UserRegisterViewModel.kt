/*
 * Forwards the sign-up form to RegisterRepository and exposes two streams: state carries the
 * progress of each register call, and registeredEmail mirrors whatever address the repository
 * reports from the moment the view model is created.
 */
package de.torvero.ticketing.taf.user.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.user.account.domain.model.Gender
import de.torvero.ticketing.taf.user.account.domain.repository.RegisterRepository

import java.util.Date

/**
 * Sends a sign-up and exposes its progress and the registered email address.
 */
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
        postCode: String,
        city: String,
        password: String,
        passwordConfirm: String
    ) {
        // Each call starts its own subscription, so the states of every sign-up sent land in the
        // same state LiveData.
        launch {
            // The repository takes the address before the email, unlike the form's order.
            repository.register(
                firstName, lastName, gender, dateOfBirth, telephoneNumber, streetAddress, postCode, city,
                emailAddress, password, passwordConfirm
            ).subscribe {
                state.value = it
            }
        }
    }
}
