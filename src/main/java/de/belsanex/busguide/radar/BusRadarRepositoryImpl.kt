/*
 * Turns each bus scan into a sorted list of radar items. Each item keeps the route data from the
 * previous list, and routes are fetched for buses that are new, have changed, or carry a retryable
 * error. The latest list is stored in a relay that selectBus and showBuses read. A second relay
 * holds the selected bus, which loadBuses resets to the first bus whenever the current selection
 * is not in the new list.
 */
package de.belsanex.busguide.radar

import com.jakewharton.rxrelay3.BehaviorRelay
import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.busaccess.BusRepository
import de.belsanex.busguide.Features
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.errorhandling.RetrofitException
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.route.RouteRepository
import de.belsanex.busguide.utils.RxFlowableUtils
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional
import timber.log.Timber

class BusRadarRepositoryImpl constructor(
    busRepository: BusRepository,
    routeRepository: RouteRepository,
    private val schedulerProvider: SchedulerProvider,
) : BusRadarRepository {

    /**
     * Selected bus, empty until loadBuses or selectBus sets one; each emitted list recomputes its
     * select flags from this.
     */
    private val action: BehaviorRelay<Optional<Bus>> =
        BehaviorRelay.createDefault(Optional.empty())
    /**
     * Last emitted list, read by loadBuses as the previous state and by selectBus and showBuses;
     * the empty default keeps state.value!! non-null.
     */
    private val state: BehaviorRelay<List<BusRadarItem>> = BehaviorRelay.createDefault(listOf())
    /**
     * Each scan replaces the previous one's inner stream via switchMap, and share() lets all
     * subscribers reuse one scan subscription.
     */
    private val listState: Flowable<List<BusRadarItem>> = busRepository.scan()
        .switchMap { loadBuses(it, routeRepository) }
        .share()

    private fun loadBuses(
        parent: List<Bus>,
        routeRepository: RouteRepository,
    ): Flowable<List<BusRadarItem>> {
        // Previous items whose bus is still among the scanned buses
        val items = state.value?.filter { item ->
            parent.firstOrNull { it == item.bus } != null
        }
        // Every scanned bus becomes an unselected item that inherits the routeState of the
        // matching earlier item, then items are ordered by shortLineNumber.
        val list: List<BusRadarItem> = parent.map { bus: Bus ->
            val item: BusRadarItem? = items?.firstOrNull {
                it.bus == bus
            }
            BusRadarItem(
                bus = bus,
                select = false,
                routeState = item?.routeState ?: Optional.empty(),
            )
        }.sortedBy { it.bus.shortLineNumber }

        // With no selection, or a selection missing from the scan, the first bus after sorting
        // becomes selected; an empty scan leaves the selection as it was.
        if (list.isNotEmpty() && list.firstOrNull { action.value?.isPresent == true && it.bus == action.value?.get() } == null) {
            action.accept(Optional.of(list[0].bus))
        }

        // One list is emitted and stored for each item leaving the conditional step; an empty scan
        // emits a single empty list via defaultIfEmpty without touching state.
        return Flowable.just(list)
            .flatMap {
                Flowable.fromIterable(it)
                    .compose(RxFlowableUtils.flatMapIf({ busRadarItem: BusRadarItem ->
                        val item =
                            items?.firstOrNull { it.bus == busRadarItem.bus && it.routeState.isPresent }
                        val hasError =
                            busRadarItem.routeState.isPresent && busRadarItem.routeState.get().isError
                        // Reload when no earlier item with a route exists for this bus, or when
                        // compareBus sees a different line, destination or next stop.
                        var reload = item == null || !compareBus(item.bus, busRadarItem.bus)
                        if (hasError) {
                            val throwableOptional = busRadarItem.routeState.get().error()
                            // An error also forces a reload when it is a RetrofitException, except
                            // for code 501: code 500 refetches, while 501 keeps the stored error.
                            if (throwableOptional.isPresent && throwableOptional.get() is RetrofitException
                                && (throwableOptional.get() as RetrofitException).code() != 501
                            ) {
                                reload = true
                            }
                        }
                        reload
                    }, { item: BusRadarItem ->
                        if (!Features.BUS_RADAR.showRoute) {
                            Flowable.just(item)
                        } else {
                            // Runs only when routes are enabled; otherwise the item passes through
                            // unchanged.
                            routeRepository.getBusRide(item.bus)
                                .map { item.copy(routeState = Optional.of(it)) }
                                .doOnError { Timber.e(it) }
                        }
                    }))
                    .map { item ->
                        list.map { busRadarItem: BusRadarItem ->
                            val newValue = busRadarItem.copy(
                                select = action.value?.isPresent == true && action.value?.get() == busRadarItem.bus
                            )
                            // Only the item that just arrived takes its new routeState; the others
                            // keep the routeState they had in list.
                            if (newValue.bus == item.bus) {
                                newValue.copy(
                                    routeState = Optional.of(item.routeState.orNull()),
                                )
                            } else {
                                return@map newValue
                            }
                        }

                    }
                    .doOnNext { state.accept(it) }
            }
            .defaultIfEmpty(listOf())
    }

    /**
     * Both must be non-null and agree on line number, destination and next stop.
     */
    private fun compareBus(bus: Bus?, bus1: Bus?) = bus != null && bus1 != null &&
            bus.shortLineNumber == bus1.shortLineNumber &&
            bus.destination == bus1.destination && bus.nextStop == bus1.nextStop

    /**
     * Selecting clears every route state, so the next scan refetches routes.
     */
    override fun selectBus(bus: Bus): Flowable<List<BusRadarItem>> {
        // Stored first, so the next scan's loadBuses keeps this bus selected instead of defaulting
        // to the first one.
        action.accept(Optional.of(bus))
        return Flowable.just<List<BusRadarItem>>(state.value!!)
            .map {
                it.map { busRadarItem: BusRadarItem ->
                    busRadarItem.copy(
                        routeState = Optional.empty<State<Route>>(),
                        select = busRadarItem.bus == bus,
                    )
                }
            }
            .doOnNext { state.accept(it) }
            .compose(schedulerProvider.applySchedulers())
    }

    /**
     * Replays the stored list at once, then follows the shared scan stream.
     */
    override fun showBuses(): Flowable<List<BusRadarItem>> {
        return listState
            .startWith(Flowable.just(state.value!!))
            .compose(schedulerProvider.applySchedulers())
    }

}
