/*
 * Keeps three push-notification flags in preferences and syncs two of them at a time with a remote
 * acceptor. Each toggle method reads the stored flags and flips one of them. It then pairs the FCM
 * token with the active line-filter string and sends everything through
 * settingAcceptor.setSetting, writing the new flag locally only after that call completes. The
 * result stream emits loading, then idle with the new value, or an error State carrying the
 * previous value; the read methods use the same loading-then-idle shape.
 */
package de.belsanex.busguide.setting.app.push

import android.content.Context
import androidx.core.util.Pair
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.map.vehiclefilter.FilterRepository
import de.belsanex.busguide.map.vehiclefilter.di.PushFilter
import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import jonathanfinerty.once.Once
import timber.log.Timber

class PushSettingRepositoryImpl(
    private val context: Context,
    private val settingAcceptor: PushSettingAcceptor,
    private val schedulerProvider: SchedulerProvider,
    private val fcmTokenGenerator: FcmTokenGenerator,
    @PushFilter private val filterRepository: FilterRepository,
    private val preferencesRepository: PreferencesRepository,
    private val subscriptionRepository: SubscriptionRepository
) : PushSettingRepository {

    /**
     * Flattens the active filter into one comma list. Filters with no objects are dropped, each
     * remaining filter's objects are comma-joined, and the groups are joined again, so [A,B], []
     * and [C] give "A,B,C" and an empty filter list gives "". firstOrError takes only the first
     * emission and fails if the source completes without one.
     */
    private fun lines(): Single<String> {
        return filterRepository.loadActiveFilter()
            .map { lineFilters ->
                if (lineFilters.isEmpty()) ""
                else lineFilters.filter { it.objects.isNotEmpty() }.map { lineListFilter ->
                    lineListFilter.objects.reduce { acc, s -> "$acc,$s" }
                }.joinToString(",")
            }
            .firstOrError()
    }

    /**
     * Logs the token on success and moves the work onto the provider's schedulers.
     */
    private fun tokenObservable(): Single<String> =
        fcmTokenGenerator.token().doOnSuccess { Timber.d("deviceToken %s", it) }.compose(schedulerProvider.applySchedulers())


    /**
     * Resets all three flags and the subscription setting locally only; settingAcceptor is not
     * called, so nothing is sent to the remote side here.
     */
    override fun clearSettings() {
        preferencesRepository.putBoolean(TAG_TRAFFIC_REPORT, false)
        preferencesRepository.putBoolean(TAG_TRAFFIC_DISRUPTION, false)
        preferencesRepository.putBoolean(TAG_SPECIAL_TRAFFIC_INFO, false)
        subscriptionRepository.setSettingEnable(false)
    }

    /**
     * Single.just takes an already computed value, so the preference is read when this method is
     * called, not on subscription.
     */
    override fun isSpecialTrafficInfoPushEnable(): Flowable<State<Boolean>> = Single
        .just(preferencesRepository.getBoolean(TAG_SPECIAL_TRAFFIC_INFO))
        .map { State.idle(it) }
        .onErrorReturn { State.error(it) }
        .toFlowable()
        .startWith(Flowable.just(State.loading()))
        .compose(schedulerProvider.applySchedulers())

    /**
     * Same loading-then-idle shape as above, reading the traffic-disruption flag.
     */
    override fun isTrafficDisruptionPushEnable(): Flowable<State<Boolean>> = Single
        .just(preferencesRepository.getBoolean(TAG_TRAFFIC_DISRUPTION))
        .map { State.idle(it) }
        .onErrorReturn { State.error(it) }
        .toFlowable()
        .startWith(Flowable.just(State.loading()))
        .compose(schedulerProvider.applySchedulers())

    /**
     * Same shape again, for the traffic-report flag.
     */
    override fun isTrafficReportPushEnable(): Flowable<State<Boolean>> = Single
        .just(preferencesRepository.getBoolean(TAG_TRAFFIC_REPORT))
        .map { State.idle(it) }
        .onErrorReturn { State.error(it) }
        .toFlowable()
        .startWith(Flowable.just(State.loading()))
        .compose(schedulerProvider.applySchedulers())

    /**
     * Flips the special-traffic-info flag and sends it as the fourth setSetting argument, together
     * with the stored report flag. Both flags are captured at call time, so a later subscription
     * still uses these values.
     */
    override fun setSpecialTrafficInfoPushChanged(): Flowable<State<Boolean>> {
        val reportEnable = preferencesRepository.getBoolean(TAG_TRAFFIC_REPORT)
        val disruptionEnable = !preferencesRepository.getBoolean(TAG_SPECIAL_TRAFFIC_INFO)
        // The zip waits for both the token and the line string. onErrorReturn sits inside
        // flatMapPublisher, so a failure here reaches the subscriber as a stream error, without a
        // loading or error State.
        return Single.zip(tokenObservable(), lines(), { t1, t2 -> Pair.create(t1, t2) })
            .flatMapPublisher { pair ->
                settingAcceptor.setSetting(
                    pair.first.orEmpty(),
                    pair.second.orEmpty(),
                    reportEnable,
                    disruptionEnable
                ).doOnComplete {
                    // Marks the one-time dialog key as done only when the flag was switched on.
                    if (disruptionEnable) {
                        Once.markDone("SHOW_PUSH_DIALOG")
                    }
                    // Written only after the remote call completes. On failure the preference is
                    // unchanged and the error State carries !disruptionEnable, the old value.
                    preferencesRepository.putBoolean(TAG_SPECIAL_TRAFFIC_INFO, disruptionEnable)
                }.toSingleDefault(State.idle(disruptionEnable))
                    .onErrorReturn { throwable -> State.error(throwable, !disruptionEnable) }
                    .toFlowable()
                    .startWith(Flowable.just(State.loading()))
                    .compose(schedulerProvider.applySchedulers())
            }
    }

    /**
     * Flips the disruption flag and keeps the stored report flag. Here startWith follows compose,
     * so the loading item is not moved by the schedulers, unlike in the method above.
     */
    override fun setTrafficDisruptionPushChanged(): Flowable<State<Boolean>> {
        val reportEnable = preferencesRepository.getBoolean(TAG_TRAFFIC_REPORT)
        val disruptionEnable = !preferencesRepository.getBoolean(TAG_TRAFFIC_DISRUPTION)
        return Single.zip(tokenObservable(), lines(), { t1, t2 -> Pair.create(t1, t2) })
            .flatMapPublisher { pair ->
                settingAcceptor.setSetting(
                    pair.first.orEmpty(),
                    pair.second.orEmpty(),
                    reportEnable,
                    disruptionEnable
                ).doOnComplete {
                    if (disruptionEnable) {
                        Once.markDone("SHOW_PUSH_DIALOG")
                    }
                    preferencesRepository.putBoolean(TAG_TRAFFIC_DISRUPTION, disruptionEnable)
                }.toSingleDefault(State.idle(disruptionEnable))
                    .onErrorReturn { throwable -> State.error(throwable, !disruptionEnable) }
                    .toFlowable()
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(Flowable.just(State.loading()))
            }
    }

    /**
     * Flips the report flag while resending the stored disruption flag unchanged. The success and
     * error States carry the report value.
     */
    override fun setTrafficReportPushChanged(): Flowable<State<Boolean>> {
        val reportEnable = !preferencesRepository.getBoolean(TAG_TRAFFIC_REPORT)
        val disruptionEnable = preferencesRepository.getBoolean(TAG_TRAFFIC_DISRUPTION)
        return Single.zip(tokenObservable(), lines(), { t1, t2 -> Pair.create(t1, t2) })
            .flatMapPublisher { pair ->
                settingAcceptor.setSetting(
                    pair.first.orEmpty(),
                    pair.second.orEmpty(),
                    reportEnable,
                    disruptionEnable
                ).doOnComplete {
                    if (reportEnable) {
                        Once.markDone("SHOW_PUSH_DIALOG")
                    }
                    preferencesRepository.putBoolean(TAG_TRAFFIC_REPORT, reportEnable)
                }.toSingleDefault(State.idle(reportEnable))
                    .onErrorReturn { throwable -> State.error(throwable, !reportEnable) }
                    .toFlowable()
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(Flowable.just(State.loading()))
            }
    }

    /**
     * Resends both stored flags unchanged with a freshly built line string. After success it
     * writes the same values back, and both the idle and error States are built from the report
     * flag.
     */
    override fun updateReportLines(): Flowable<State<Boolean>> {
        val reportEnable = preferencesRepository.getBoolean(TAG_TRAFFIC_REPORT)
        val disruptionEnable = preferencesRepository.getBoolean(TAG_TRAFFIC_DISRUPTION)
        return Single.zip(tokenObservable(), lines(), { t1, t2 -> Pair.create(t1, t2) })
            .flatMapPublisher { pair ->
                settingAcceptor.setSetting(
                    pair.first.orEmpty(),
                    pair.second.orEmpty(),
                    reportEnable,
                    disruptionEnable
                ).doOnComplete {
                    preferencesRepository.putBoolean(TAG_TRAFFIC_REPORT, reportEnable)
                    preferencesRepository.putBoolean(TAG_TRAFFIC_DISRUPTION, disruptionEnable)
                }.toSingleDefault(State.idle(reportEnable))
                    .onErrorReturn { throwable -> State.error(throwable, !reportEnable) }
                    .toFlowable()
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(Flowable.just(State.loading()))
            }
    }

    /**
     * A Maybe.create with an empty body never signals success, completion or error.
     */
    override fun shouldUpdateChannelSetting(): Maybe<PushSettingError> = Maybe.create { }

    override fun updateHeagPushSetting() {
    }

    /**
     * Preference keys, used both to read and to write the stored flags.
     */
    companion object {
        private const val TAG_TRAFFIC_REPORT = "TAG_TRAFFIC_REPORT"
        private const val TAG_TRAFFIC_DISRUPTION = "TAG_TRAFFIC_DISRUPTION"
        private const val TAG_SPECIAL_TRAFFIC_INFO = "TAG_SPECIAL_TRAFFIC_INFO"
    }
}
