/*
 * Checks that a trip requested from map coordinates starts with a walkway leg, and that fetching
 * that leg's walking track yields a path from the starting point to the stop. The route request
 * goes straight through the app's RouteApi on a Retrofit built by DomainModule. The first partial
 * route is then handed to A2bRepositoryImpl.getWalkway, and the test reads the track points it
 * leaves on that same PartialRoute object. Rx work runs on trampoline schedulers, so every
 * blocking call finishes on the test thread. The server must be started before any request is
 * made.
 */
package de.belsanex.busguide.routeselection.a2b

import android.app.Application
import android.location.Location
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.di.DomainModule
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl
import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.route.RouteApi
import de.belsanex.busguide.setting.ride.RideSettingController
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInServer

/**
 * The walk of a trip from a point on the map: the stand-in answers a
 * route from coordinates with a walkway leg to the nearest stop, and the a2b repository fetches its
 * walking track, which the walkway map draws and the walking navigation follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalkwayTrackTest {

    /**
     * The server is started once per class in a static hook, so it is already answering when the
     * first test creates its Retrofit client.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            StandInServer.start()
        }
    }

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Both subscribing and observing run on the trampoline scheduler, so the repository's chain
     * runs synchronously and blockingFirst can never wait on another thread.
     */
    private val now = object : SchedulerProvider {
        override fun <T : Any> applySchedulers(): SchedulerProvider.SchedulerTransformer<T> =
            SchedulerProvider.SimpleSchedulerTransformer(Schedulers.trampoline(), Schedulers.trampoline())
    }
    private val domain = DomainModule()
    /**
     * Built from the module's own providers, so the test parses answers with the same Moshi and
     * Retrofit setup as the app, over a plain OkHttpClient.
     */
    private val retrofit = domain.provideRetrofit(domain.provideRetrofitBuilder(), OkHttpClient(), domain.provideMoshi())

    /**
     * Location.distanceBetween writes the distance in metres into result[0]; latitude comes before
     * longitude in both point pairs.
     */
    private fun distance(latitude: Double, longitude: Double, toLatitude: Double, toLongitude: Double): Float {
        val result = FloatArray(1)
        Location.distanceBetween(latitude, longitude, toLatitude, toLongitude, result)
        return result[0]
    }

    @Test
    fun aTripFromAPointStartsWithAWalkWhoseTrackLeadsToTheStop() {
        // a point some 130 m east of the Hauptbahnhof
        val date = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").print(DateTime.now().plusDays(1).withTime(9, 0, 0, 0))
        // The coordinate string gives longitude first, 7.637, then latitude, 51.957; the later
        // distance check passes the same point as latitude 51.957, longitude 7.637.
        val answer = retrofit.create(RouteApi::class.java).getRoutes(
            mapOf(
                "originType" to "coord", "originCoordinates" to "7.63700:51.95700:WGS84[DD.DDDDD]", "originCoordinatesName" to "Mein Punkt",
                "destinationID" to "de:05515:41040", "destinationName" to "Domplatz", "destinationType" to "stop",
                "dateType" to "0", "date" to date
            )
        ).blockingGet()
        val walk: PartialRoute = answer.routes.first().partialRoutes.first()
        assertEquals(TransportType.WALKWAY, walk.type)
        assertTrue(walk.isWalkwayOrInterchange)
        assertEquals("Hauptbahnhof", walk.lastStation?.name)

        val repository = A2bRepositoryImpl(context, context.resources, retrofit.create(A2bApi::class.java),
            RideSettingController(PreferencesRepositoryImpl(context)), now)
        // Loading states are skipped, so the first state left is the finished answer, which must
        // be Idle rather than an error.
        val state = repository.getWalkway(walk).filter { !it.isLoading }.blockingFirst()
        assertTrue("walk answered: $state", state is State.Idle)
        // The track is read from the walk object itself, which getWalkway fills in while producing
        // its state.
        val track = walk.trackPoints!!
        assertTrue("a track of several points: ${track.size}", track.size > 2)
        // The track's first point must lie within 30 m of the requested coordinates, and its last
        // point within 30 m of the walk's final station.
        assertTrue(distance(track.first().lat, track.first().lon, 51.957, 7.637) < 30)
        val stop = walk.lastStation!!
        assertTrue(distance(track.last().lat, track.last().lon, stop.latitude, stop.longitude) < 30)
    }
}
