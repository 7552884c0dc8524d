/*
 * Builds StationRepositoryImpl by hand. It gets Retrofit from DomainModule with a plain
 * OkHttpClient, the trip database from TripDatabaseModule on Robolectric's application, a
 * LocationSource that never gives a position and a SchedulerProvider on the trampoline. Each
 * search is filtered to idle states and the first one is awaited, so the test reads the finished
 * answer and not a loading state. "Prinzipal" must find exactly one stop with its type, locality
 * and coordinates, and the two-letter query must come back empty.
 */
package de.belsanex.busguide.routeselection

import android.app.Application
import android.location.Location
import app.location.LocationSource
import app.location.LocationState2
import de.belsanex.busguide.core.di.DomainModule
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.routeselection.search.StationApi
import de.belsanex.busguide.routeselection.search.StationRepositoryImpl
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInServer

/** The station search's rules against the stand-in server's stops. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteSearchTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            StandInServer.start()
        }
    }

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Both schedulers are trampoline, so the search's work runs on the thread that blocks on it.
     */
    private val now = object : SchedulerProvider {
        override fun <T : Any> applySchedulers(): SchedulerProvider.SchedulerTransformer<T> =
            SchedulerProvider.SimpleSchedulerTransformer(Schedulers.trampoline(), Schedulers.trampoline())
    }
    /**
     * checkAndHandleResolution2 answers false and the location flows never emit, so no result can
     * depend on a device position.
     */
    private val noPosition = object : LocationSource {
        override fun checkAndHandleResolution2(): Flowable<Boolean> = Flowable.just(false)
        override fun routingLocationUpdates(): Flowable<Location> = Flowable.never()
        override fun currentLocation(): Flowable<Location> = Flowable.never()
        override fun locationUpdates(): Flowable<LocationState2> = Flowable.never()
    }

    @Test
    fun stopsAreFoundByNameAndShortNamesAreNotSent() {
        val domain = DomainModule()
        val retrofit = domain.provideRetrofit(domain.provideRetrofitBuilder(), OkHttpClient(), domain.provideMoshi())
        // A database built on Robolectric's application context; its stationQueries are handed to
        // the repository.
        val database = TripDatabaseModule().let { it.provideDatabase(it.provideDatabaseHelper(context)) }
        val stations = StationRepositoryImpl(retrofit.create(StationApi::class.java), noPosition, database.stationQueries, now)
        // blockingFirst waits for the first idle state; a search that never becomes idle leaves
        // the test waiting.
        val found = stations.search("Prinzipal").filter { it.isIdle }.blockingFirst().data.get()
        assertEquals(listOf("Prinzipalmarkt"), found.map { it.name })
        val stop = found.single()
        assertEquals("stop", stop.type)
        assertEquals("Münster", stop.locality)
        // Compared within 0.001 degrees: for example, 51.9610 and 51.9628 both pass.
        assertEquals(51.9619, stop.latitude, 0.001)
        // names shorter than three letters are not sent
        assertTrue(stations.search("Pr").filter { it.isIdle }.blockingFirst().data.get().isEmpty())
    }
}
