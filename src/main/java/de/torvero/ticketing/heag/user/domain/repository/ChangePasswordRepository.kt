/*
 * Contract for changing a password, reporting progress as a stream of State values.
 */
package de.torvero.ticketing.heag.user.domain.repository

import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.Flowable

interface ChangePasswordRepository {

    fun changePassword(oldPassword: String, newPassword: String): Flowable<State<Unit>>
}
