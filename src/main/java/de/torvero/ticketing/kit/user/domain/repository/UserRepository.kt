/*
 * Contract exposing the current user as a State stream, plus a reload trigger.
 */
package de.torvero.ticketing.kit.user.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.model.User
import io.reactivex.rxjava3.core.Flowable

interface UserRepository {

    fun user(): Flowable<State<out User>>

    fun reload()

}
