/*
 * Contract for loading traffic reports as state streams, searching them by line name, and clearing
 * the cached load.
 */
package de.belsanex.busguide.trafficinfo.report.standard

import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.rxjava3.core.Flowable

interface TrafficReportRepository {

  fun clearCache()
  fun reports(): Flowable<State<List<TrafficReport>>>

  fun searchReports(query: String): Flowable<State<List<TrafficReport>>>
}
