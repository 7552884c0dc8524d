/*
 * Keeps push registration and the user's subscriptions in sync with the web service, turning UI
 * actions into reactive streams of State values. Relays hold the push state, the subscription
 * being edited and the combined load result; callers push actions in and observe these relays.
 * Weekday and line edits change only the in-memory selected subscription until save sends it. The
 * device id stored in preferences after registration is needed by every service call, so
 * setPush(true) must succeed before loading, deleting or saving works.
 */
package de.belsanex.busguide.subscription.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.setting.app.push.FcmTokenGenerator
import de.belsanex.busguide.subscription.domain.model.EnablePushRequest
import de.belsanex.busguide.subscription.domain.model.Subscription
import de.belsanex.busguide.subscription.domain.model.SubscriptionLine
import de.belsanex.busguide.subscription.domain.model.SubscriptionRule
import de.belsanex.busguide.subscription.domain.model.Weekday
import de.belsanex.busguide.subscription.domain.util.allWeekdays
import de.belsanex.busguide.subscription.domain.util.convertDays
import de.belsanex.busguide.subscription.domain.util.convertWeekdays
import de.belsanex.busguide.subscription.domain.webservice.SubscriptionApi
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class SubscriptionRepositoryImpl(
    private val api: SubscriptionApi, private var fcmTokenGenerator: FcmTokenGenerator,
    private val preferencesRepository: PreferencesRepository, private val schedulerProvider: SchedulerProvider) :
    SubscriptionRepository {
    /**
     * Replays its latest value; only the init block and setPush write to it.
     */
    private val pushState = BehaviorRelay.create<State<Boolean>>()
    private val subscription = BehaviorRelay.create<Subscription>()
    private val subscriptions = BehaviorRelay.createDefault(listOf<Subscription>())
    private val setWeekdayAction = PublishRelay.create<Weekday>()
    private val deleteLineAction = PublishRelay.create<SubscriptionLine>()
    private val loadAction = PublishRelay.create<Unit>()
    private val state = BehaviorRelay.create<State<Pair<Boolean, List<Subscription>>>>()

    init {
        // mirror every settled push state into the local setting
        pushState
            .filter { it.isIdle && it.data.isPresent }
            .map { it.data.get() }
            .subscribe { setSettingEnable(it) }


        // The weekday toggle reads the current selection once via take(1); if nothing was selected
        // yet, it waits until selectSubscription emits.
        setWeekdayAction
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap { wd ->
                selectedSubscription().take(1)
                    .map { sub ->
                        // ensure that there is at least one rule
                        if (sub.rules.isEmpty()) {
                            sub.copy(rules = listOf(SubscriptionRule()))
                        } else {
                            sub
                        }
                    }
                    .map { sub ->
                        // change weekday
                        val weekdays = sub.rules.first().weekdays.toMutableList()
                        if (weekdays.contains(wd)) {
                            weekdays.remove(wd)
                        } else {
                            weekdays.add(wd)
                        }
                        sub.copy(rules = sub.rules.map {
                            it.copy(weekdays = weekdays)
                        })
                    }
            }
            .subscribe(subscription)

        // List.remove drops only the first equal line; if none matches, an unchanged copy is still
        // emitted.
        deleteLineAction
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap { line ->
                selectedSubscription().take(1)
                    .map { sub ->
                        val newList = sub.lines.toMutableList()
                        newList.remove(line)
                        sub.copy(lines = newList)
                    }
            }
            .subscribe(subscription)

        // Each load pairs the first settled push flag with every state from a new list request, so
        // the output is loading followed by the list or an error. No result comes until pushState
        // has an idle value with data.
        loadAction
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap {
                Flowable.combineLatest(
                    isPushEnable()
                        .filter { it.isIdle && it.data.isPresent }
                        .map { it.data.get() }
                        .take(1),
                    subscriptions()
                ) { t1: Boolean, t2: State<List<Subscription>> ->
                    t2.mapDataIfPresent { t1 to it }
                }
            }
            .subscribe(state)

    }

    private fun hasDeviceId() = preferencesRepository.contains(TI_DEVICE_ID)
    /**
     * Read without a check here; callers other than setPush rely on hasDeviceId having been made
     * true by a prior registration.
     */
    private val deviceId: Int
        get() = preferencesRepository.getInt(TI_DEVICE_ID)

    /**
     * Each call makes a new request; weekdays of loaded rules go through convertWeekdays, and the
     * list is also stored in the subscriptions relay.
     */
    private fun subscriptions(): Flowable<State<List<Subscription>>> {
        return api.subscriptions(deviceId)
            .toFlowable()
            .map { s ->
                s.map {
                    val rules = it.rules.map { rule ->
                        rule.convertWeekdays()
                    }
                    it.copy(rules = rules, lines = it.lines)
                }
            }
            .doOnNext { subscriptions.accept(it) }
            .map { State.idle(it) }
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading()))
    }

    override fun deleteLine(line: SubscriptionLine) {
        deleteLineAction.accept(line)
    }

    override fun deleteSubscription(subscription: Subscription): Flowable<State<Unit>> {
        return api.delete(deviceId, subscription.id).toSingleDefault(Unit)
            .map { State.idle(it) }
            .toFlowable()
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading()))
    }

    override fun isPushEnable(): Flowable<State<Boolean>> {
        // Repeated equal states are dropped, which depends on State's equality.
        return pushState.toFlowable(BackpressureStrategy.LATEST)
            .distinctUntilChanged()
    }

    override fun isSettingEnable(): Boolean {
        return preferencesRepository.getBoolean(TI_PUSH_ENABLE, false)
    }

    override fun loadSubscription() {
        loadAction.accept(Unit)
    }

    /**
     * Throws if selectSubscription was never called, because the relay then has no value. Rules
     * are converted with convertDays before sending, the reverse direction of the load path.
     */
    override fun save(): Flowable<State<Unit>> {
        val sub = subscription.value!!
        return api.saveSubscription(
            deviceId,
            sub.copy(rules = sub.rules.map { it.convertDays() }, lines = sub.lines)
        )
            .toSingleDefault(Unit)
            .map { State.idle(it) }
            .toFlowable()
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading()))

    }

    override fun selectSubscription(subscription: Subscription?) {
        // A null selection starts a new subscription with one rule covering all weekdays.
        this.subscription.accept(subscription
            ?: Subscription(rules = listOf(SubscriptionRule(weekdays = allWeekdays()))))
    }

    override fun selectedSubscription(): Flowable<Subscription> {
        return subscription.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun setPush(enable: Boolean) {
        if (enable) {
            fcmTokenGenerator.token()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMapCompletable {
                    // A stored device id means the device is already registered, so only the token
                    // is refreshed; otherwise the service registers it and the returned id is
                    // saved for later calls.
                    if (hasDeviceId()) {
                        api.updateToken(deviceId, EnablePushRequest(it))
                    } else {
                        api.enablePush(EnablePushRequest(it))
                            .doAfterSuccess {
                                if (enable) {
                                    preferencesRepository.putInt(TI_DEVICE_ID, it.id)
                                }
                            }
                            .ignoreElement()
                    }
                }.toSingleDefault(State.idle(enable))
                .toFlowable()
                .startWith(Flowable.just(State.loading()))
                .onErrorReturn { State.error(it, false) }
                .compose(schedulerProvider.applySchedulers())
                .subscribe(pushState)
        } else {
            // Without a device id there is nothing to unregister on the service, so the idle false
            // state is published at once.
            if (!hasDeviceId()) {
                pushState.accept(State.idle(false))
                return
            }
            // An empty request replaces the token on the service; a failure becomes an error state
            // carrying true.
            api.updateToken(deviceId, EnablePushRequest())
                .doOnError { it.printStackTrace() }
                .toSingleDefault(State.idle(enable))
                .toFlowable()
                .startWith(Flowable.just(State.loading()))
                .onErrorReturn { State.error(it, true) }
                .compose(schedulerProvider.applySchedulers())
                .subscribe(pushState)
        }

    }

    override fun setSettingEnable(enable: Boolean) {
        preferencesRepository.putBoolean(TI_PUSH_ENABLE, enable)
    }

    override fun setWeekday(weekday: Weekday) {
        setWeekdayAction.accept(weekday)
    }

    override fun subscriptionState(): Flowable<State<Pair<Boolean, List<Subscription>>>> {
        // New observers first receive the latest load result.
        return state.toFlowable(BackpressureStrategy.LATEST)

    }

    companion object {
        /**
         * Preference keys shared by the device id accessors and the push setting.
         */
        private const val TI_DEVICE_ID = "TI_DEVICE_ID"
        private const val TI_PUSH_ENABLE = "TI_PUSH_ENABLE"

    }
}
