/*
 * Checks the traffic report and disruption repositories against in-memory API objects whose answer
 * can be swapped between calls. The repositories emit states with isLoading, isError and data, and
 * each check reads the first or last state. Running subscription and observation on the trampoline
 * scheduler lets blockingGet and blockingLast finish on the test thread. A refresh is modelled as
 * clearCache followed by a new read, which must reach the API's current answer.
 */
package de.belsanex.busguide.trafficinfo

import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruption
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionApi
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionRepositoryImpl
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReport
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportApi
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportRepositoryImpl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

/** The rules under the reports and disruption lists: loading, failure and retry, search. */
class TrafficInfoRepositoryTest {

    /**
     * One trampoline transformer, for subscribing and for observing, is shared by every type
     * through the unchecked cast below.
     */
    private val now = SchedulerProvider.SimpleSchedulerTransformer<Any>(Schedulers.trampoline(), Schedulers.trampoline())
    private val immediate = object : SchedulerProvider {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> applySchedulers() = now as SchedulerProvider.SchedulerTransformer<T>
    }

    @Test
    fun aFailedReportLoadEndsInAnErrorARefreshLoadsAgainAndReportsAreSearchedByLine() {
        // Line names "1" and "14" make "1" a part of "14", which the line search below depends on.
        val reports = listOf(TrafficReport("1", 2, "<p>Bült</p>", TransportType.BUS), TrafficReport("14", 1, "<p>Zoo</p>", TransportType.BUS))
        // The API object reads this var when it is called, so changing it changes what the next
        // load gets.
        var answer: Single<List<TrafficReport>> = Single.error(IOException("offline"))
        val repository = TrafficReportRepositoryImpl(object : TrafficReportApi {
            override fun reports() = answer
        }, immediate)

        // The load first emits a loading state and ends with an error state instead of throwing.
        val failed = repository.reports().toList().blockingGet()
        assertTrue(failed.first().isLoading)
        assertTrue(failed.last().isError)

        // A refresh clears the cache and loads again.
        answer = Single.just(reports)
        repository.clearCache()
        assertEquals(reports, repository.reports().blockingLast().data.get())
        assertEquals(listOf(reports[1]), repository.searchReports("14").blockingLast().data.get())
        assertEquals(reports, repository.searchReports("1").blockingLast().data.get())
    }

    @Test
    fun disruptionsAreFoundByExactTitleAndSearchedInTitleOrText() {
        val disruptions = listOf(
            TrafficDisruption("Störung Linie 14", "<p>Unfall am Hansaplatz</p>", null),
            TrafficDisruption("Umleitung Domplatz", "<p>Linien 1 und 14</p>", null)
        )
        val repository = TrafficDisruptionRepositoryImpl(object : TrafficDisruptionApi {
            override fun disruptions() = Single.just(disruptions)
        }, immediate)

        // getDisruption matches the whole title exactly.
        assertEquals(disruptions[1], repository.getDisruption("Umleitung Domplatz").blockingLast().data.get())
        // A part of a title finds nothing, so data is absent.
        assertNull(repository.getDisruption("Umleitung").blockingLast().data.orNull())
        // The search ignores case and also looks in the HTML text: "HANSAPLATZ" finds the first
        // disruption through its text.
        assertEquals(listOf(disruptions[0]), repository.searchReports("HANSAPLATZ").blockingLast().data.get())
        // "14" is in the first title and in the second text, so both are returned.
        assertEquals(disruptions, repository.searchReports("14").blockingLast().data.get())
    }

    @Test
    fun aFailedDisruptionLoadIsFetchedAgainAndARefreshLoadsAgain() {
        val disruptions = listOf(TrafficDisruption("Störung Linie 14", "<p>Unfall am Hansaplatz</p>", null))
        var answer: Single<List<TrafficDisruption>> = Single.error(IOException("offline"))
        val repository = TrafficDisruptionRepositoryImpl(object : TrafficDisruptionApi {
            override fun disruptions() = answer
        }, immediate)

        // A failed load ends in an error state and is not kept; the next read after the answer
        // changes fetches again without clearCache.
        assertTrue(repository.disruptions.blockingLast().isError)
        answer = Single.just(disruptions)
        assertEquals(disruptions, repository.disruptions.blockingLast().data.get())
        // A refresh clears the cache and loads again.
        answer = Single.just(emptyList())
        // After clearCache, the next read takes the new empty answer and emits an empty list
        // rather than the earlier one.
        repository.clearCache()
        assertEquals(emptyList<TrafficDisruption>(), repository.disruptions.blockingLast().data.get())
    }
}
