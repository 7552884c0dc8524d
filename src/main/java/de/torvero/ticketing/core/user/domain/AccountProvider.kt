/*
 * Contract for the signed-in user, exposed as a stream, and for the stored login credential;
 * passing null to either save method clears the stored value.
 */
package de.torvero.ticketing.core.user.domain

import de.torvero.ticketing.core.user.domain.model.User
import de.torvero.ticketing.kit.user.domain.model.LoginCredential

import io.reactivex.rxjava3.core.Flowable

import solid.optional.Optional

interface AccountProvider {
    fun user(): Flowable<Optional<out User>>
    fun <T : User> saveUser(user: T?)
    fun loginCredential(): Optional<LoginCredential>
    fun saveLoginCredential(loginCredential: LoginCredential?)
}
