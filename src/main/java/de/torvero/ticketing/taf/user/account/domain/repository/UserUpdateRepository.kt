/*
 * Pushes an edited TafUser and reports its progress as payload-free State values.
 */
package de.torvero.ticketing.taf.user.account.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.user.account.domain.model.TafUser
import io.reactivex.rxjava3.core.Flowable

interface UserUpdateRepository {
    fun update(user: TafUser): Flowable<State<Unit>>
}
