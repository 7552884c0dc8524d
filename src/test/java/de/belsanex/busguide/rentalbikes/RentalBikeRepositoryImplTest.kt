package de.belsanex.busguide.rentalbikes

import android.location.Location
import app.location.LocationSource
import app.location.LocationState2
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RentalBikeRepositoryImplTest {

    private val sameThread = object : SchedulerProvider {
        override fun <T : Any> applySchedulers(): SchedulerProvider.SchedulerTransformer<T> =
            SchedulerProvider.SimpleSchedulerTransformer(Schedulers.trampoline(), Schedulers.trampoline())
    }

    private fun bike(id: String, distance: Int) = RentalBike(null, id, id, "$id.png", 51.9, 7.6, distance, null, 1, null)

    private fun locations(state: LocationState2) = object : LocationSource {
        override fun checkAndHandleResolution2(): Flowable<Boolean> = Flowable.just(true)
        override fun routingLocationUpdates(): Flowable<Location> = Flowable.empty()
        override fun currentLocation(): Flowable<Location> = Flowable.empty()
        override fun locationUpdates(): Flowable<LocationState2> = Flowable.just(state)
    }

    @Test
    fun stationsComeNearestFirstForTheUsersPosition() {
        val asked = mutableListOf<Pair<Double?, Double?>>()
        val api = object : RentalBikeApi {
            override fun getData(latitude: Double?, longitude: Double?): Single<List<RentalBike>> {
                asked += latitude to longitude
                return Single.just(listOf(bike("far", 900), bike("near", 40), bike("middle", 300)))
            }
        }
        val position = Location("test").apply { latitude = 51.9566; longitude = 7.6352 }
        val states = RentalBikeRepositoryImpl(api, locations(LocationState2.Idle(position)), sameThread).data.test().values()

        assertTrue(states.first() is State.Loading)
        val idle = states.last() as State.Idle
        assertEquals(listOf("near", "middle", "far"), idle.data.get().first.map { it.id })
        assertEquals(listOf<Pair<Double?, Double?>>(51.9566 to 7.6352), asked)
    }

    @Test
    fun withoutAPositionNoStationIsAskedFor() {
        val api = object : RentalBikeApi {
            override fun getData(latitude: Double?, longitude: Double?): Single<List<RentalBike>> =
                throw AssertionError("no request without a position")
        }
        val idle = RentalBikeRepositoryImpl(api, locations(LocationState2.Disabled), sameThread).data.test().values().last() as State.Idle

        assertEquals(emptyList<RentalBike>(), idle.data.get().first)
        assertEquals(LocationState2.Disabled, idle.data.get().second)
    }
}
