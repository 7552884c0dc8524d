/*
 * Produces a stream of live vehicle states. Events from an MQTT trigger stream, or from a fallback
 * stream after an MQTT error, each start a web service request. Each response is deduplicated by
 * timestamp, re-timed, filtered by the active line filter and marked continuous or not.
 * getLiveVehicleUpdates restarts this chain through switchMap whenever a retry, a reconnect after
 * an error or a filter change arrives. The mutable lastState links these steps, and a
 * BehaviorSubject holds the selected vehicle.
 */
package de.belsanex.busguide.map.livevehicles

import android.net.NetworkInfo
import androidx.core.util.Pair
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.map.vehiclefilter.FilterRepository
import de.belsanex.busguide.map.vehiclefilter.di.VehicleFilter
import de.belsanex.busguide.utils.RxFlowableUtils
import de.belsanex.busguide.utils.now
import app.state.EmptyKind
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java8.util.Optional
import retrofit2.Response
import solid.collections.SolidList
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.abs

class LiveVehicleRepositoryImpl(
    private val liveVehicleTriggerProviderFallback: LiveVehicleTriggerProviderFallback,
    liveVehicleTriggerProviderMqtt: LiveVehicleTriggerProviderMqtt,
    @VehicleFilter private val filterRepository: FilterRepository,
    private val liveVehicleApi: LiveVehicleApi,
    private val networkStatus: Observable<Connectivity>,
    private val schedulerProvider: SchedulerProvider
) : LiveVehicleRepository {

    /**
     * Starts empty so each subscriber of selectedVehicle receives the current selection, or none,
     * immediately.
     */
    private val selectedVehicleSubject = BehaviorSubject.createDefault<Optional<LiveVehicleUpdates.Vehicle>>(Optional.empty())

    /**
     * Reset to loading on each restart and overwritten with every emitted state; the reconnect
     * filter and the continuity check both read it.
     */
    private var lastState: State<LiveVehicleUpdates> = State.loading()

    /**
     * Stream that triggers a web service request.
     * Primary stream will be an mqtt stream, fallback stream is used on mqtt errors.
     */
    private val updateTrigger: Flowable<Boolean> = liveVehicleTriggerProviderMqtt
        .triggerStream
        .map { false }
        .onErrorResumeNext {
            Timber.e(it, "Mqtt Error")
            // After an MQTT error the fallback stream takes over for the rest of the subscription;
            // its triggers carry true so adjustTimestamp uses device time.
            liveVehicleTriggerProviderFallback
                .triggerStream
                .map { true }
        }
        

    /**
     * Runs before doOnNext stores the new state, so lastState still holds the previous update;
     * with a previous duration of 15000 ms, updates up to 28,500 ms apart count as continuous.
     */
    private fun LiveVehicleUpdates.addContinuousFlag(): LiveVehicleUpdates = copy(continuous = isContinuous(this, lastState.data.orNull()))

    /**
     * Each trigger fetches once via flatMapSingle, request errors become error states instead of
     * ending the stream, and the trigger's fallback flag travels with the response in the Pair.
     */
    private fun getLiveVehicleUpdatesPeriodically(filter: Optional<List<String>>): Flowable<State<LiveVehicleUpdates>> =
        updateTrigger
            .flatMapSingle { fallback -> liveVehicleApi.getVehicleLiveUpdates().map { Pair(it, fallback) }.map { State.idle(it) }.onErrorReturn { State.error<Pair<Response<LiveVehicleUpdates>, Boolean>>(it) } }
            // skip responses whose timestamp did not change
            .distinctUntilChanged { previousState ->
                previousState.mapDataIfPresent { it.first?.body()?.timestamp }
            }
            .map { it.mapDataIfPresent { it.first.adjustTimestamp(it.second) } }
            .compose(RxFlowableUtils.flatMapStateData<LiveVehicleUpdates, LiveVehicleUpdates> { liveVehicleUpdates ->
                liveVehicleUpdates.filterByLine(filter).toFlowable()
            })

            .timeout(45, TimeUnit.SECONDS, Flowable.just(
                State.error(
                    TimeoutException(),
                    lastState.data.orNull()
                )
            ))
            .map { it.mapDataIfPresent { it.addContinuousFlag() } }
            .doOnNext { lastState = it }
            .compose(schedulerProvider.applySchedulers())

    // Shifts the timestamp to device time, or uses the current time while the fallback trigger is active
    private fun Response<LiveVehicleUpdates>?.adjustTimestamp(fallback: Boolean?) =
        this?.body()?.run {
            this.copy(
                timestamp = if (fallback == true) {
                    now()
                } else {
                    // Example: header Date 1,000,000 ms, body timestamp 990,000 and device time
                    // 1,005,000 give 1,005,000 - 1,000,000 + 990,000 = 995,000, shifting the
                    // server time by the clock difference; a missing header or timestamp counts as
                    // 0.
                    val lastOrderDate = this@adjustTimestamp.headers().getDate("Date")
                    Date(System.currentTimeMillis() - (lastOrderDate?.time ?: 0) + (this@adjustTimestamp.body()?.timestamp?.time ?: 0))
                },
                duration = 15000
            )
        }

    // An update is continuous if it follows the previous one within 1.9 times its duration
    private fun isContinuous(newUpdate: LiveVehicleUpdates?, oldUpdate: LiveVehicleUpdates?): Boolean =
        if (newUpdate == null || oldUpdate == null) false
        else abs(newUpdate.timestamp.time - oldUpdate.timestamp.time) <= oldUpdate.duration * 1.9

    /**
     * An absent filter keeps every vehicle; a present list, even an empty one, keeps only vehicles
     * whose line it contains.
     */
    private fun LiveVehicleUpdates.filterByLine(filter: Optional<List<String>>): Single<LiveVehicleUpdates> =
        Flowable
            .fromIterable(vehicles)
            .filter { vehicle -> !filter.isPresent || filter.get().contains(vehicle.line) }
            .toList()
            .map { SolidList(it) }
            .map { copy(vehicles = it) }

    /**
     * Both trigger streams start with EMPTY so combineLatest emits once the filter arrives; later
     * a retry, a reconnect while lastState is an error, or a filter change re-emits and switchMap
     * replaces the running chain.
     */
    override fun getLiveVehicleUpdates(retry: Observable<EmptyKind>, withAddedSEV: Boolean): Flowable<State<LiveVehicleUpdates>> =
        Flowable.combineLatest<EmptyKind, EmptyKind, Optional<List<String>>, Optional<List<String>>>(
            retry
                .toFlowable(BackpressureStrategy.LATEST)
                .startWith(Flowable.just(EmptyKind.EMPTY)),
            networkStatus
                .filter { it.state() == NetworkInfo.State.CONNECTED }
                .filter { lastState.isError }
                .map { EmptyKind.EMPTY }
                .toFlowable(BackpressureStrategy.LATEST)
                .startWith(Flowable.just(EmptyKind.EMPTY)),
            filterRepository
                .loadActiveFilter()
                .map { activeFilter ->
                    when {
                        // Handled first because reduce throws on an empty list; otherwise the
                        // objects of all active filters are concatenated.
                        activeFilter.isEmpty() -> emptyList()
                        else -> activeFilter
                            .map { filter -> filter.objects }
                            .reduce { filters, current -> filters + current }
                            .let { filter -> if (withAddedSEV) filterWithAddedSEV(filter) else filter }
                    }
                }
                .map { Optional.of(it) }
                .defaultIfEmpty(Optional.empty())
            ,{ _, _, activeFilter -> activeFilter })
            .doOnNext { lastState = State.loading() }
            .switchMap { getLiveVehicleUpdatesPeriodically(it) }

    fun filterWithAddedSEV(filter: List<String>): List<String> = filter.flatMap { line ->
        if (line.toIntOrNull()?.let { it in 1..9 } == true) {
            listOf(line, "${line}E")
        } else {
            listOf(line)
        }
    }

    override val selectedVehicle: Flowable<Optional<LiveVehicleUpdates.Vehicle>>
        get() = selectedVehicleSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun selectVehicle(vehicle: Optional<LiveVehicleUpdates.Vehicle>) = selectedVehicleSubject.onNext(vehicle)

    companion object {
        private const val UPDATE_INTERVAL_SECONDS = 15
    }
}
