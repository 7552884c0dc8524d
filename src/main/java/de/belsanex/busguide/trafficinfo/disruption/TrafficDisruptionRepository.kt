/*
 * Declares the presenter's data source: one disruption by name, the full list, a query search and
 * a cache reset, each streamed as State.
 */
package de.belsanex.busguide.trafficinfo.disruption

import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.rxjava3.core.Flowable

interface TrafficDisruptionRepository {
    fun getDisruption(name: String): Flowable<State<TrafficDisruption>>
    fun clearCache()
    val disruptions: Flowable<State<List<TrafficDisruption>>>
    fun searchReports(query: String): Flowable<State<List<TrafficDisruption>>>
}
