/*
 * Loads traffic disruptions from the API as loading, idle and error states kept in an indexed
 * cache. From that stream it derives one disruption picked by title and a text search, and both of
 * these re-read the disruptions property.
 */
package de.belsanex.busguide.trafficinfo.disruption

import app.state.cache.IndexedCache
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Flowable

class TrafficDisruptionRepositoryImpl(
    private val api: TrafficDisruptionApi,
    private val schedulerProvider: SchedulerProvider,
) : TrafficDisruptionRepository {

    /**
     * Shared by every access to disruptions; it is emptied on an error state and by clearCache.
     */
    private val cache: IndexedCache<State<List<TrafficDisruption>>> = IndexedCache.create()
    /**
     * A getter, so each access builds a new chain: loading first, then idle with the API result,
     * or an error state in place of a failure.
     */
    override val disruptions: Flowable<State<List<TrafficDisruption>>> get() = api.disruptions()
        .map { State.idle(it) }
        .onErrorReturn { State.error(it) }
        .compose(schedulerProvider.applySchedulers())
        .toFlowable()
        .startWith(Flowable.just(State.loading()))
        .compose(cache.cache())
        .doOnNext { if (it.isError) cache.clearCache() }

    override fun clearCache() {
        cache.clearCache()
    }

    /**
     * Only idle states with data reach toList, which waits for the upstream to complete. The title
     * match is exact and case-sensitive, so with titles A and B a name of B gives idle(B) and a
     * name of b gives idle(null).
     */
    override fun getDisruption(name: String): Flowable<State<TrafficDisruption>> {
        return disruptions
            .filter { obj: State<List<TrafficDisruption>> ->
                obj.isIdle
            }
            .map { obj: State<List<TrafficDisruption>> ->
                obj.data
            }
            .filter { obj ->
                obj.isPresent
            }
            .map { obj ->
                obj.get()
            }
            .flatMap { Flowable.fromIterable(
                it
            ) }
            .toList()
            .map { State.idle(it.firstOrNull { d -> d.title == name }) }
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .toFlowable()
            .startWith(Flowable.just(State.loading()))
    }

    /**
     * Matches a substring of the title or description, ignoring case: query bahn matches Bahnhof,
     * and an empty query matches every entry.
     */
    override fun searchReports(query: String): Flowable<State<List<TrafficDisruption>>> {
        return disruptions
            .filter { obj: State<List<TrafficDisruption>> ->
                obj.isIdle
            }
            .map { obj: State<List<TrafficDisruption>> ->
                obj.data
            }
            .filter { obj ->
                obj.isPresent
            }
            .map { obj ->
                obj.get()
            }
            .flatMap { Flowable.fromIterable(it) }
            .toList()
            .map({ list: List<TrafficDisruption> ->
                State.idle(list
                    .filter { report ->
                        (report.title.contains(query, ignoreCase = true)
                                || report.description.contains(query, ignoreCase = true))
                    })
            })
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .toFlowable()
            .startWith(Flowable.just(State.loading()))
    }
}
