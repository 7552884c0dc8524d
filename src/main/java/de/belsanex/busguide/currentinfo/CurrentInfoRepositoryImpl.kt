/*
 * Fetches current-info lists and exposes them as loading-then-result state streams.
 * getCurrentInfos caches each stream under the type name and copies every state into a relay.
 * searchCurrentInfo filters the entries of the relay's latest state, so a search finds nothing
 * until some list is idle.
 */
package de.belsanex.busguide.currentinfo

import app.state.cache.KeyedCache
import com.jakewharton.rxrelay3.BehaviorRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class CurrentInfoRepositoryImpl(
        private val api: CurrentInfoApi,
        private val apiSRS: CurrentInfoSRSApi,
        private val schedulerProvider: SchedulerProvider
) : CurrentInfoRepository {

    private val cache = KeyedCache.create<String, State<List<CurrentInfo>>>(1)

    private fun callApi(type: CurrentInfoType): Single<List<CurrentInfo>> {
        // Selected clients query the old API, which expects numeric type ids
        if ("northtown" == "eastline" || "northtown" == "westway" || "northtown" == "southbus") {
            return api.getData(mapToOldType(type))
        } else {
            return apiSRS.getData(type.name);
        }
    }

    private fun mapToOldType(type: CurrentInfoType): String {
        return when (type) {
            CurrentInfoType.SHORT_TERM -> "0"
            CurrentInfoType.PLANNED -> "1"
            CurrentInfoType.ACCESSIBLE -> "2"
            CurrentInfoType.SPECIAL -> "3"
            else -> ""
        }
    }

    override fun clearCache() = cache.clearCache()

    /**
     * Holds the newest state from the stream of any type.
     */
    private val state = BehaviorRelay.create<State<List<CurrentInfo>>>()

    override fun getCurrentInfos(type: CurrentInfoType): Flowable<State<List<CurrentInfo>>> {
        // API errors become State.error values, so subscribers see a loading state followed by one
        // idle or error state.
        return callApi(type)
            .map { State.idle(it) }
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .toFlowable()
            .startWith(Flowable.just(State.loading()))
            .compose(cache.cache(type.name, 1))
            .doOnError { cache.clearCache() }
            .doOnNext(state)
    }

    override fun searchCurrentInfo(query: String): Flowable<State<List<CurrentInfo>>> {
        // If the relay has no value or its value is not idle, the result is idle with an empty
        // list. Matching ignores case, so the query "bus" matches the title "Bus 12 delayed".
        return state.firstElement()
            .filter { it.isIdle }
            .flatMapPublisher { Flowable.fromIterable(it.data.or(emptyList())) }
            .filter { (title, description) -> title.contains(query, true) || description.contains(query, true) }
            .toList()
            .map { State.idle(it) }
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .toFlowable()
            .startWith(Flowable.just(State.loading()))
    }
}
