/*
 * Backs the profile screen: state mirrors the user stream from construction on, while update sends
 * the edited fields and mirrors each State into update. Once the update state is idle, reload is
 * called on the user repository so the user data is fetched again.
 */
package de.torvero.ticketing.heag.user.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.model.User
import de.torvero.ticketing.heag.user.domain.model.Gender
import de.torvero.ticketing.heag.user.domain.repository.UserUpdateRepository
import de.torvero.ticketing.kit.user.domain.repository.UserRepository

import java.util.Date

class UserInfoViewModel(
    private val userRepository: UserRepository,
    private val updateRepository: UserUpdateRepository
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

    /**
     * The email address is not among the fields sent, so it cannot be changed here.
     */
    fun update(
        firstName: String,
        lastName: String,
        gender: Gender,
        dateOfBirth: Date,
        telephoneNumber: String,
        streetAddress: String,
        houseNumber: String,
        postCode: String,
        city: String
    ) {
        launch {
            updateRepository.update(
                firstName,
                lastName,
                gender,
                dateOfBirth,
                telephoneNumber,
                streetAddress,
                houseNumber,
                postCode,
                city
            ).subscribe {
                update.value = it
                // Every other state is passed on to update without triggering a reload.
                if (it.isIdle)
                    userRepository.reload()
            }
        }
    }

}
