/*
 * Turns the API's reports request into one shared stream of State values that starts with a
 * loading state and turns a failure into an error state. reports returns that stream as it is.
 * searchReports and getReport read only idle states that carry data, flatten them into one list
 * and filter it. Because they gather items with toList, they emit nothing until the shared stream
 * completes. clearCache clears the cache, and so does an error that gets past the cache.
 */
package de.belsanex.busguide.trafficinfo.report.heag

import app.state.cache.IndexedCache
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Flowable

class HeagTrafficReportRepositoryImpl(
    api: HeagTrafficReportApi,
    private val schedulerProvider: SchedulerProvider
) :
    HeagTrafficReportRepository {
    private val cache = IndexedCache.create<State<List<HeagTrafficReport>>>()
    /**
     * Built once, when the object is created. onErrorReturn comes before startWith, so subscribers
     * get loading first and then either idle data or an error state.
     */
    private val state = api.reports()
        .map { State.idle(it) }
        .onErrorReturn { State.error(it) }
        .compose(schedulerProvider.applySchedulers())
        .toFlowable()
        .startWith(Flowable.just(State.loading()))
        .compose(cache.cache())
        .doOnError { cache.clearCache() }

    override fun clearCache() {
        cache.clearCache()
    }

    override fun reports(): Flowable<State<List<HeagTrafficReport>>> = state

    /**
     * Loading and error states from the shared stream are dropped here. This stream's own loading
     * state and its error mapping cover the search instead.
     */
    override fun searchReports(query: String): Flowable<State<List<HeagTrafficReport>>> =
        state.filter { it.isIdle }
            .map { it.data }
            .filter { it.isPresent }
            .map { it.get() }
            .flatMap { Flowable.fromIterable(it) }
            .toList()
            .map { list ->
                State.idle(list.filter {
                    // The match ignores case and checks title or description. For example, query
                    // "bus" matches a report titled "Busline 5".
                    it.title.contains(query, true) || it.description.contains(query, true)
                })
            }
            .onErrorReturn { State.error<List<HeagTrafficReport>>(it) }
            .compose(schedulerProvider.applySchedulers())
            .toFlowable()
            .startWith(Flowable.just(State.loading()))

    override fun getReport(name: String): Flowable<State<HeagTrafficReport?>> =
        state.filter { it.isIdle }
            .map { it.data }
            .filter { it.isPresent }
            .map { it.get() }
            .flatMap { Flowable.fromIterable(it) }
            .toList()
            .map { list ->
                State.idle<HeagTrafficReport?>(list.firstOrNull {
                    // The title must match exactly, including case. If no report matches, the
                    // result is an idle state holding null, not an error.
                    it.title == name
                })
            }
            .onErrorReturn { State.error<HeagTrafficReport?>(it) }
            .compose(schedulerProvider.applySchedulers())
            .toFlowable()
            .startWith(Flowable.just(State.loading()))
}
