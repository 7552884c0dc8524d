/*
 * Contract for updating the stored user's personal data and address. HeagUserUpdateRepository
 * implements it, emitting loading and then idle or error.
 */
package de.torvero.ticketing.heag.user.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.user.domain.model.Gender

import io.reactivex.rxjava3.core.Flowable

import java.util.Date

interface UserUpdateRepository {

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
    ): Flowable<State<Unit>>
}
