package de.torvero.ticketing.kit.user.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.model.LoginCredential
import i.b.e0.b.g_2

interface UserSessionRepository {

    fun tokenState(): g_2<Boolean>

    fun loginState(): g_2<State<Unit>>

    fun loggedInState(): g_2<State<Boolean>>

    /**
     * Fire-and-forget; the outcome is observed through loginState().
     */
    fun login(credential: LoginCredential)

    /**
     * Takes credentials too, so an anonymous session is still created from them.
     */
    fun loginAsAnonymous(credential: LoginCredential)

    fun logout()

}
