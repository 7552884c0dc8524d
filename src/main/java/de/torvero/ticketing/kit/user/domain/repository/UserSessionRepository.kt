/*
 * Contract for the login session: login, loginAsAnonymous and logout return nothing, so callers
 * follow outcomes through the tokenState, loginState and loggedInState streams.
 */
package de.torvero.ticketing.kit.user.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.model.LoginCredential
import io.reactivex.rxjava3.core.Flowable

interface UserSessionRepository {

    fun tokenState(): Flowable<Boolean>

    fun loginState(): Flowable<State<Unit>>

    fun loggedInState(): Flowable<State<Boolean>>

    fun login(credential: LoginCredential)

    fun loginAsAnonymous(credential: LoginCredential)

    fun logout()

}
