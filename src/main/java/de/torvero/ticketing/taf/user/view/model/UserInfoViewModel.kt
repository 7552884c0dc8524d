/*
 * Keeps state in step with UserRepository.user() and sends profile edits. update reads the saved
 * account once, builds a TafUser from the form fields with that account's id, and hands it to
 * UserUpdateRepository. Its progress goes to update; after an idle state the view model calls
 * UserRepository.reload, and the refreshed customer reaches state through the subscription made in
 * init.
 */
package de.torvero.ticketing.taf.user.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.core.user.domain.model.User
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import de.torvero.ticketing.taf.user.account.domain.model.CustomerAddress
import de.torvero.ticketing.taf.user.account.domain.model.Gender
import de.torvero.ticketing.taf.user.account.domain.model.TafUser
import de.torvero.ticketing.taf.user.account.domain.repository.UserUpdateRepository

import java.util.Date

/**
 * Shows the current customer and sends profile edits for the saved customer, refreshing the shown
 * customer after a save.
 */
class UserInfoViewModel(
    private val userRepository: UserRepository,
    private val updateRepository: UserUpdateRepository,
    private val accountProvider: AccountProvider
) : RxViewModel() {

    val state = MutableLiveData<State<out User>>()
    val update = MutableLiveData<State<Unit>>()

    init {
        launch {
            userRepository.user().subscribe {
                state.value = it
            }
        }
    }

    fun update(
        firstName: String,
        lastName: String,
        gender: Gender,
        dateOfBirth: Date,
        emailAddress: String,
        telephoneNumber: String,
        streetAddress: String,
        postCode: String,
        city: String
    ) {
        launch {
            // take(1) uses only the first account emitted, so a later account change does not send
            // the edit again. The id is null when orNull() gives null or a user that is not a
            // TafUser.
            accountProvider.user().take(1).flatMap { saved ->
                updateRepository.update(
                    TafUser(
                        id = (saved.orNull() as? TafUser)?.id,
                        firstName = firstName,
                        lastName = lastName,
                        birthDate = dateOfBirth,
                        emailAddress = emailAddress,
                        gender = gender,
                        telephoneNumber = telephoneNumber,
                        customerAddress = CustomerAddress(streetAddress, postCode, city)
                    )
                )
            }.subscribe {
                update.value = it
                // Only an idle state triggers reload; every other state just reaches update.
                if (it.isIdle) userRepository.reload()
            }
        }
    }
}
