/*
 * Saves edited profile data for the stored user. It reads the first user state from
 * UserRepository, copies the HeagUser with the new personal fields, and sends it through
 * UserApi.update. Then, unless all address fields are empty, it creates or edits an address. The
 * stream emits loading first, then idle or error, with the network chain on the schedulers from
 * SchedulerProvider. If no user is present, it completes without emitting anything.
 */
package de.torvero.ticketing.heag.user.domain.repository

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.user.domain.model.Address
import de.torvero.ticketing.heag.user.domain.model.Gender
import de.torvero.ticketing.heag.user.domain.model.HeagUser
import de.torvero.ticketing.heag.user.domain.model.salutation
import de.torvero.ticketing.heag.user.domain.webservice.UserApi
import de.torvero.ticketing.kit.user.domain.repository.UserRepository

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import java.util.Date

class HeagUserUpdateRepository(
    private val api: UserApi,
    private val userRepository: UserRepository,
    private val schedulerProvider: SchedulerProvider
) : UserUpdateRepository {
    /**
     * Only the first user state is used. If the stored user is not a HeagUser, the cast fails and
     * subscribers get a stream error rather than State.error, because onErrorReturn sits only on
     * the inner chain.
     */
    override fun update(
        firstName: String,
        lastName: String,
        gender: Gender,
        dateOfBirth: Date,
        telephoneNumber: String,
        streetAddress: String,
        houseNumber: String,
        postCode: String,
        city: String
    ): Flowable<State<Unit>> =
        userRepository.user()
            .take(1)
            .filter { it.data.isPresent }
            .map { state ->
                val customer = state.data.get() as HeagUser
                // Email and addresses are carried over unchanged, and the address step below reads
                // them from this copy.
                customer.copy(
                    firstName = firstName,
                    lastName = lastName,
                    gender = gender,
                    birthDate = dateOfBirth,
                    phoneNumber = telephoneNumber
                )
            }
            .flatMap { updatedCustomer ->
                api.update(updatedCustomer)
                    .toSingleDefault(Unit)
                    .toFlowable()
                    .flatMapSingle {
                        // True only when all four address inputs are empty. For example, street
                        // "Hauptstr." with the rest empty still makes an address call that carries
                        // empty values.
                        val hasInnerState = streetAddress.isEmpty() && houseNumber.isEmpty() &&
                                postCode.isEmpty() && city.isEmpty()
                        // With no existing address, a new one is built from the inputs and the
                        // user's email, which is empty if null. Otherwise only the first address
                        // is edited and keeps its other fields. A failure here or in the earlier
                        // update becomes State.error.
                        if (hasInnerState) Single.just(State.idle(Unit))
                        else {
                            (if (updatedCustomer.addresses.isEmpty())
                                api.createAddress(
                                    Address(
                                        firstName = firstName,
                                        lastName = lastName,
                                        email = updatedCustomer.email.orEmpty(),
                                        street = streetAddress,
                                        houseNumber = houseNumber,
                                        zip = postCode,
                                        city = city,
                                        salutation = gender.salutation()
                                    )
                                )
                            else
                                api.editAddress(
                                    updatedCustomer.addresses.first().copy(
                                        firstName = firstName,
                                        lastName = lastName,
                                        street = streetAddress,
                                        houseNumber = houseNumber,
                                        zip = postCode,
                                        city = city,
                                        salutation = gender.salutation()
                                    )
                                ))
                                .toSingleDefault(State.idle(Unit))
                        }
                    }
                    .onErrorReturn { State.error(it) }
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(Flowable.just(State.loading<Unit>()))
            }
}
