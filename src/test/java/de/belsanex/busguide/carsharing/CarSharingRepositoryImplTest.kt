/*
 * Checks CarSharingRepositoryImpl without a position, using three fakes: an API that records the
 * coordinates it is asked for, a location source that reports Disabled and never gives a location,
 * and trampoline schedulers that run the chain on the test's thread. The last state emitted must
 * be Idle. The vehicles must have been asked for without coordinates, be ordered by the server's
 * distance and show a distance of 0.0.
 */
package de.belsanex.busguide.carsharing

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
class CarSharingRepositoryImplTest {

    /** Koin is global: the AppController that Robolectric starts for this test starts it too. */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun withoutAPositionVehiclesAreAskedForEverywhereAndShowNoDistance() {
        // Records each call's coordinates, so the test can prove the API was called once and with
        // what.
        val asked = mutableListOf<Pair<Double?, Double?>>()
        val api = object : CarSharingApi {
            override fun getData(latitude: Double?, longitude: Double?): Single<List<CarSharing>> {
                asked += latitude to longitude
                // Gives the vehicles in the order 900 then 40, so the test can see that the
                // repository reorders them. Each vehicle's id is car- followed by its distance,
                // for example car-40.0.
                return Single.just(listOf(900.0, 40.0).map { CarSharing("car-$it", "car-$it", null, 51.9, 7.6, it, "") })
            }
        }
        val locations = object : LocationSource {
            override fun checkAndHandleResolution2(): Flowable<Boolean> = Flowable.just(true)
            override fun routingLocationUpdates(): Flowable<Location> = Flowable.empty()
            override fun currentLocation(): Flowable<Location> = Flowable.empty()
            override fun locationUpdates(): Flowable<LocationState2> = Flowable.just(LocationState2.Disabled)
        }
        // Trampoline on both sides runs subscription and observation on the calling thread, so
        // test() already holds every value when it returns.
        val sameThread = object : SchedulerProvider {
            override fun <T : Any> applySchedulers(): SchedulerProvider.SchedulerTransformer<T> =
                SchedulerProvider.SimpleSchedulerTransformer(Schedulers.trampoline(), Schedulers.trampoline())
        }
        // The cast fails if the last state is anything other than Idle.
        val idle = CarSharingRepositoryImpl(api, locations, sameThread).carSharing.test().values().last() as State.Idle

        assertEquals(listOf<Pair<Double?, Double?>>(null to null), asked)
        // The order follows the server's distances, 40 then 900, while each shown distance is
        // reset to 0.0 because no position is known.
        assertEquals(listOf("car-40.0" to 0.0, "car-900.0" to 0.0), idle.data.get().first.map { it.id to it.distance })
        assertEquals(LocationState2.Disabled, idle.data.get().second)
    }
}
