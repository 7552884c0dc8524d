package de.belsanex.busguide.map.vehiclefilter

import de.belsanex.busguide.NewsHarness
import dagger.Lazy
import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The map filter's stored selection: what the map asks for, and its reset when the server's services change. */
@RunWith(RobolectricTestRunner::class)
class MapFilterRepositoryImplTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    private var services = listOf("stop", "metropolradruhr", "stadtmobil")

    private val api = object : MapFilterApi {
        override fun getFilter(enable: Boolean): Single<List<MapFilter>> =
            Single.just(services.map { MapFilter(it, false, it, null, it, null) })
    }

    private fun repository() = MapFilterRepositoryImpl(RuntimeEnvironment.getApplication(), api, SchedulerProvider.DEFAULT)

    /** The value of the single, while the main looper runs (the repository answers on it). */
    private fun <T : Any> Single<T>.await(): T {
        var value: T? = null
        subscribe { it -> value = it }
        NewsHarness.waitFor("the answer") { value != null }
        return value!!
    }

    @Test
    fun deselectedServiceLeavesTheQueryUntilTheServicesChange() {
        val first = repository()
        assertEquals(listOf(true, true, true), first.getMapFilters().firstOrError().await().map { it.checked })
        assertEquals(setOf("stop", "metropolradruhr", "stadtmobil"), first.query.await().split(",").toSet())

        first.setFilterChanged("stop").await()
        assertEquals(setOf("metropolradruhr", "stadtmobil"), first.query.await().split(",").toSet())
        assertTrue(first.isFilterActive())
        // the selection is kept for the next start while the services stay the same
        assertEquals(listOf(false, true, true), repository().getMapFilters().firstOrError().await().map { it.checked })

        // a new service from the server selects every service again
        services = services + "tier"
        val changed = repository()
        assertEquals(listOf(true, true, true, true), changed.getMapFilters().firstOrError().await().map { it.checked })
        assertFalse(changed.isFilterActive())
    }

    @Test
    fun aVehicleFilterThatHidesNoLineIsNotActive() {
        val filter = FilterRepositoryImpl(RuntimeEnvironment.getApplication(), FilterRepository.VEHICLE_FILTER,
            Lazy<TransportLinesApi> { error("no lines are fetched") }, SchedulerProvider.DEFAULT)
        assertFalse(filter.isFilterActive().firstOrError().await())
    }
}
