package de.torvero.ticketing.kit.user.domain.repository

import de.torvero.ticketing.core.rx.State
import i.b.e0.b.g_2

/**
 * Both calls report progress and outcome through State rather than returning data.
 */
interface PasswordRepository {
    fun resetPassword(email: String): g_2<State<Unit>>
    fun resendActivationEmail(email: String): g_2<State<Unit>>
}
