/*
 * Contract for resetting a password and resending an activation email, each by email address and
 * reported as a State stream.
 */
package de.torvero.ticketing.kit.user.domain.repository

import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.Flowable

interface PasswordRepository {
    fun resetPassword(email: String): Flowable<State<Unit>>
    fun resendActivationEmail(email: String): Flowable<State<Unit>>
}
