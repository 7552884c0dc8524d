/*
 * Declares a password change that reports its progress as a stream of State values.
 */
package de.torvero.ticketing.taf.user.account.domain.repository

import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.Flowable

interface ChangePasswordRepository {
    fun changePassword(
        currentPassword: String,
        newPassword: String,
        newPasswordConfirm: String
    ): Flowable<State<Unit>>
}
