/*
 * Contract for registering an account from personal, address and login data, with progress
 * reported as a Flowable of State<Unit>, plus a separate stream of email strings.
 */
package de.torvero.ticketing.heag.user.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.user.domain.model.Gender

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
        houseNumber: String,
        postCode: String,
        city: String,
        emailAddress: String,
        password: String
    ): Flowable<State<Unit>>

    fun registeredEmail(): Flowable<String>
}
