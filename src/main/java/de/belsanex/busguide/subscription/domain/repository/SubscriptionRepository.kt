/*
 * Declares the subscription operations: loading, selecting, weekday and push settings, deleting
 * subscriptions or lines, and saving, with results exposed as State flowables.
 */
package de.belsanex.busguide.subscription.domain.repository

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.subscription.domain.model.Subscription
import de.belsanex.busguide.subscription.domain.model.SubscriptionLine
import de.belsanex.busguide.subscription.domain.model.Weekday
import io.reactivex.rxjava3.core.Flowable

interface SubscriptionRepository {

    fun subscriptionState() : Flowable<State<Pair<Boolean, List<Subscription>>>>

    fun loadSubscription()

    /**
     * The line repository reads this with take(1) and also combines it with load requests, so each
     * emission there can start a new line fetch.
     */
    fun selectedSubscription(): Flowable<Subscription>

    fun selectSubscription(subscription: Subscription?)

    fun setWeekday(weekday: Weekday)

    fun deleteSubscription(subscription: Subscription): Flowable<State<Unit>>

    fun setPush(enable: Boolean)

    fun isPushEnable(): Flowable<State<Boolean>>

    fun deleteLine(line: SubscriptionLine)

    fun setSettingEnable(enable: Boolean)

    fun isSettingEnable(): Boolean

    fun save(): Flowable<State<Unit>>

}
