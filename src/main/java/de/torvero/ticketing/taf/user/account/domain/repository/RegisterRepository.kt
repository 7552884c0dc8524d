/*
 * Declares registration as a State stream, plus a stream of e-mail addresses from successful
 * registrations.
 */
package de.torvero.ticketing.taf.user.account.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.user.account.domain.model.Gender
import io.reactivex.rxjava3.core.Flowable
import java.util.Date

interface RegisterRepository {
    fun register(
        firstName: String,
        lastName: String,
        gender: Gender,
        dateOfBirth: Date,
        telephoneNumber: String,
        streetAddress: String,
        postCode: String,
        city: String,
        emailAddress: String,
        password: String,
        passwordConfirm: String
    ): Flowable<State<Unit>>

    /**
     * Lets another screen observe the address used in the latest successful register call.
     */
    fun registeredEmail(): Flowable<String>
}
