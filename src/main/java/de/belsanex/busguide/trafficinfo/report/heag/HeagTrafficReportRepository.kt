/*
 * Declares the report source the presenter uses, where each query returns a Flowable of Loading,
 * Idle or Error State values.
 */
package de.belsanex.busguide.trafficinfo.report.heag

import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.rxjava3.core.Flowable

interface HeagTrafficReportRepository {
    fun clearCache()
    fun getReport(name: String): Flowable<State<HeagTrafficReport?>>
    fun reports(): Flowable<State<List<HeagTrafficReport>>>
    fun searchReports(query: String): Flowable<State<List<HeagTrafficReport>>>
}
