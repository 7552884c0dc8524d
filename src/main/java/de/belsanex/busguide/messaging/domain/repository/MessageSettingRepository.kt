/*
 * Contract for push settings: whether a user id is stored and push is enabled, reloading and
 * updating line subscriptions, switching push on or off, saving the user id, and checking or
 * updating the token.
 */
package de.belsanex.busguide.messaging.domain.repository

import de.belsanex.busguide.messaging.domain.model.Line
import de.belsanex.busguide.messaging.domain.model.PushSetting
import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface MessageSettingRepository {
    fun hasUserId(): Flowable<Boolean>

    fun reload()

    fun isPushEnabled(): Flowable<Boolean>

    fun subscriptions(): Flowable<State<List<Line>>>

    fun enablePush(): Flowable<State<PushSetting>>?

    fun disablePush(): Flowable<State<Unit>>

    fun saveUserId(id: String?)

    fun checkToken(): Completable

    fun update(lines: List<Line>): Flowable<State<Unit>>?

    fun updateToken(token: String): Completable
}
