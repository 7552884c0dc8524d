/*
 * Tests RentalBikeRepositoryImpl with collaborators built by hand. The API throws if it is called
 * at all, and the LocationSource's locationUpdates emit a single given state. The
 * SchedulerProvider runs everything on the trampoline scheduler, so the flow finishes on the
 * calling thread. With location disabled, the last state emitted must be Idle, holding an empty
 * station list paired with that Disabled state.
 */
package de.belsanex.busguide.rentalbikes

import android.location.Location
import app.location.LocationSource
import app.location.LocationState2
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RentalBikeRepositoryImplTest {

    /** Koin is global: the AppController that Robolectric starts for this test starts it too. */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * Trampoline for both schedulers keeps all the work on the test thread, so test().values()
     * already holds every item when it is read.
     */
    private val sameThread = object : SchedulerProvider {
        override fun <T : Any> applySchedulers(): SchedulerProvider.SchedulerTransformer<T> =
            SchedulerProvider.SimpleSchedulerTransformer(Schedulers.trampoline(), Schedulers.trampoline())
    }

    /**
     * Only locationUpdates carries the given state; checkAndHandleResolution2 answers true and the
     * two location flows emit nothing.
     */
    private fun locations(state: LocationState2) = object : LocationSource {
        override fun checkAndHandleResolution2(): Flowable<Boolean> = Flowable.just(true)
        override fun routingLocationUpdates(): Flowable<Location> = Flowable.empty()
        override fun currentLocation(): Flowable<Location> = Flowable.empty()
        override fun locationUpdates(): Flowable<LocationState2> = Flowable.just(state)
    }

    @Test
    fun withoutAPositionNoStationIsAskedFor() {
        val api = object : RentalBikeApi {
            // The throw happens in the call itself, not in a returned Single, so the test fails as
            // soon as any request is made.
            override fun getData(latitude: Double?, longitude: Double?): Single<List<RentalBike>> =
                throw AssertionError("no request without a position")
        }
        // values().last() throws if nothing was emitted, and the cast fails the test if the final
        // state is not State.Idle.
        val idle = RentalBikeRepositoryImpl(api, locations(LocationState2.Disabled), sameThread).data.test().values().last() as State.Idle

        // The Idle data is a pair: the station list first and the location state second.
        assertEquals(emptyList<RentalBike>(), idle.data.get().first)
        assertEquals(LocationState2.Disabled, idle.data.get().second)
    }
}
