/*
 * Fetches traffic reports from the API as state streams and caches them. Every emitted state is
 * also pushed into a relay, so searches filter the latest loaded list without another request.
 */
package de.belsanex.busguide.trafficinfo.report.standard

import app.state.cache.IndexedCache
import com.jakewharton.rxrelay3.BehaviorRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Flowable

class TrafficReportRepositoryImpl(
    private val api: TrafficReportApi,
    private val schedulerProvider: SchedulerProvider,
) : TrafficReportRepository {

  private val cache = IndexedCache.create<State<List<TrafficReport>>>()
  private val state = BehaviorRelay.create<State<List<TrafficReport>>>()

  override fun clearCache() {
    cache.clearCache()
  }

  /**
   * An error becomes an error state instead of ending the stream, and a loading state is always
   * emitted first.
   */
  override fun reports() = api.reports()
      .map { State.idle(it) }
      .onErrorReturn { State.error(it) }
      .compose(schedulerProvider.applySchedulers())
      .toFlowable()
      .startWith(Flowable.just(State.loading()))
      .compose(cache.cache())
      .doOnError { cache.clearCache() }
      .doOnNext(state)

  /**
   * Only an idle state with data is searched; a loading or error state ends up as an idle empty
   * list. For example, a report with line name "Bus 12" matches the query "12", ignoring case.
   */
  override fun searchReports(query: String) =
      state.firstElement().filter { it.isIdle }
          .map { it.data }
          .filter { it.isPresent }
          .map { it.get() }
          .flatMapPublisher { Flowable.fromIterable(it) }
          .filter { it.lineName.contains(query, true) }
          .toList()
          .map { State.idle(it) }
          .onErrorReturn { State.error(it) }
          .compose(schedulerProvider.applySchedulers())
          .toFlowable()
          .startWith(Flowable.just(State.loading()))
}
