package de.belsanex.busguide.routeselection

import android.app.Application
import android.location.Location
import app.location.LocationSource
import app.location.LocationState2
import de.belsanex.busguide.routeselection.list.RouteListPresenter
import de.belsanex.busguide.core.di.DomainModule
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepositoryImpl
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.RouteListObject
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.Trip
import de.belsanex.busguide.routeselection.model.TripDate
import de.belsanex.busguide.routeselection.route.OriginalResponseRepositoryImpl
import de.belsanex.busguide.routeselection.route.RouteApi
import de.belsanex.busguide.routeselection.route.RouteOptionRepositoryImpl
import de.belsanex.busguide.routeselection.route.RouteRepositoryImpl
import de.belsanex.busguide.routeselection.search.StationApi
import de.belsanex.busguide.routeselection.search.StationRepositoryImpl
import de.belsanex.busguide.routeselection.search.v3.TripPresenter
import de.belsanex.busguide.routeselection.search.v3.TripRepositoryImpl
import de.belsanex.busguide.routeselection.search.v3.TripStationRepositoryImpl
import de.belsanex.busguide.routeselection.model.FavoriteDestination
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepositoryImpl
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule
import de.belsanex.busguide.setting.ride.RideSettingController
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import solid.optional.Optional
import jonathanfinerty.once.Once
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/**
 * The route search (issue 5, jobs 12-13) on the data path the app wires: the project's own
 * modules (DomainModule's Moshi and Retrofit, TripDatabaseModule's trips.db) and repositories,
 * against the stand-in server's timetable. The screens themselves need MainActivity, which waits
 * for the ticketing parts.
 */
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

    private val context: Application = RuntimeEnvironment.getApplication().also { Once.initialise(it) }
    private val now = object : SchedulerProvider {
        override fun <T : Any> applySchedulers(): SchedulerProvider.SchedulerTransformer<T> =
            SchedulerProvider.SimpleSchedulerTransformer(Schedulers.trampoline(), Schedulers.trampoline())
    }
    private val noPosition = object : LocationSource {
        override fun checkAndHandleResolution2(): Flowable<Boolean> = Flowable.just(false)
        override fun routingLocationUpdates(): Flowable<Location> = Flowable.never()
        override fun currentLocation(): Flowable<Location> = Flowable.never()
        override fun locationUpdates(): Flowable<LocationState2> = Flowable.never()
    }

    private val domain = DomainModule()
    private val retrofit = domain.provideRetrofit(domain.provideRetrofitBuilder(), OkHttpClient(), domain.provideMoshi())
    private val database = TripDatabaseModule().let { it.provideDatabase(it.provideDatabaseHelper(context)) }
    private val preferences = PreferencesRepositoryImpl(context)
    private val rideSettings = RideSettingController(preferences)
    private val stations = StationRepositoryImpl(retrofit.create(StationApi::class.java), noPosition, database.stationQueries, now)
    private val routes = RouteRepositoryImpl(
        context.resources, retrofit.create(RouteApi::class.java), noPosition,
        RouteOptionRepositoryImpl(rideSettings), rideSettings, OriginalResponseRepositoryImpl(), now
    )
    private val tripStations = TripStationRepositoryImpl(database.tripStationQueries)
    private val destinations = FavoriteDestinationRepositoryImpl(database.favoriteDestinationQueries, tripStations, now, preferences)
    private val trips = TripRepositoryImpl(context, context.resources, stations, routes, destinations, tripStations, database.tripQueries, now)

    private class Screen : TripPresenter.View {
        val shown = mutableListOf<String>()
        var favorites: List<Trip> = emptyList()
        var lastUsed: List<Trip> = emptyList()
        override fun showTrips(favorites: List<Trip>, lastUsed: List<Trip>, destinations: List<FavoriteDestination>) {
            this.favorites = favorites
            this.lastUsed = lastUsed
        }
        override fun showTripDate(date: TripDate?) {}
        override fun showDepartureStation(station: Optional<Station>) {}
        override fun showIntermediateStation(station: Optional<Station>) {}
        override fun showIntermediateStation(visibility: Boolean) {}
        override fun showDestinationStation(station: Optional<Station>) {}
        override fun showDwellTime(minutes: Optional<Int>) {}
        override fun showRouteListView() { shown += "route list" }
        override fun showDestinationDetail() {}
        override fun showDepartureNotFoundError() { shown += "no departure" }
        override fun showDestinationNotFoundError() { shown += "no destination" }
        override fun showDepartureDestinationEqualsError() { shown += "same stops" }
        override fun showDepartureIntermediateEqualsError() {}
        override fun showDestinationIntermediateEqualsError() {}
        override fun showFavoriteDestinationView(visibility: Boolean) {}
    }

    /** Runs the main looper until the condition holds (trips.db queries answer on a pool thread). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun stop(name: String): Station {
        val found = stations.search(name).filter { it.isIdle }.blockingFirst().data.get()
        return found.first { it.name == name }
    }

    @Test
    fun stopsAreFoundByName() {
        val found = stations.search("Prinzipal").filter { it.isIdle }.blockingFirst().data.get()
        assertEquals(listOf("Prinzipalmarkt"), found.map { it.name })
        val stop = found.single()
        assertEquals("stop", stop.type)
        assertEquals("Münster", stop.locality)
        assertEquals(51.9619, stop.latitude, 0.001)
        // names shorter than three letters are not sent
        assertTrue(stations.search("Pr").filter { it.isIdle }.blockingFirst().data.get().isEmpty())
    }

    @Test
    fun aSearchWithoutDestinationIsRefused() {
        val presenter = TripPresenter(context.resources, trips, DeepLinkRepositoryImpl(context, stations), destinations)
        val screen = Screen()
        presenter.attachView(screen)
        presenter.setDeparture(stop("Hauptbahnhof"))
        presenter.setDestination(null)
        presenter.searchRoute()
        waitFor("the refusal") { screen.shown.isNotEmpty() }
        assertEquals(listOf("no destination"), screen.shown)
        assertTrue(database.tripQueries.selectAll().executeAsList().isEmpty())
    }

    @Test
    fun theTimetableTripsBetweenTwoStopsAreListed() {
        val presenter = TripPresenter(context.resources, trips, DeepLinkRepositoryImpl(context, stations), destinations)
        val screen = Screen()
        presenter.attachView(screen)
        val tomorrowAtEight = DateTime.now().plusDays(1).withTime(8, 0, 0, 0)
        presenter.setDeparture(stop("Hauptbahnhof"))
        presenter.setDestination(stop("Domplatz"))
        presenter.setTripDate(TripDate(tomorrowAtEight, TripDate.Type.Departure, false))
        presenter.searchRoute()
        waitFor("the route list") { screen.shown.isNotEmpty() }
        assertEquals(listOf("route list"), screen.shown)

        // the route list screen's presenter loads the routes of the saved request
        val list = RouteListPresenter(routes, OriginalResponseRepositoryImpl())
        var shownRoutes: List<Route>? = null
        var failure: Throwable? = null
        list.attachView(object : RouteListPresenter.View {
            override fun log(departure: String?, destination: String?) {}
            override fun showError(throwable: Throwable) { failure = throwable }
            override fun showLoading(loading: Boolean) {}
            override fun showRoutes(list: List<RouteListObject>, hasSession: Boolean, routes: List<Route>) { shownRoutes = routes }
        })
        list.loadRoute()
        waitFor("the routes") { shownRoutes != null || failure != null }
        assertEquals(null, failure)
        val found = shownRoutes!!
        assertFalse(found.isEmpty())
        val first = found.first()
        assertFalse(first.departureDate!!.before(tomorrowAtEight.toDate()))
        val ride = first.partialRoutes.single()
        assertEquals("1", ride.shortName)
        assertEquals("Coesfelder Kreuz", ride.lineDirection)
        assertEquals(
            listOf("Hauptbahnhof", "Eisenbahnstraße", "Bült", "Prinzipalmarkt", "Domplatz"),
            ride.stations.map { it.name }
        )
        // the trip is kept as a last-used trip in trips.db
        assertEquals(1, database.tripQueries.selectAll().executeAsList().size)
    }

    @Test
    fun aFavouriteTripIsStillThereAfterARestart() {
        val presenter = TripPresenter(context.resources, trips, DeepLinkRepositoryImpl(context, stations), destinations)
        val screen = Screen()
        presenter.attachView(screen)
        presenter.setDeparture(stop("Hauptbahnhof"))
        presenter.setDestination(stop("Domplatz"))
        presenter.searchRoute()
        waitFor("the last used trip") { screen.lastUsed.isNotEmpty() }
        presenter.changeFavorite(screen.lastUsed.single())
        waitFor("the favourite") { screen.favorites.isNotEmpty() }
        presenter.destroy()

        // a new start: a new trips.db connection and new repositories
        val module = TripDatabaseModule()
        val reopened = module.provideDatabase(module.provideDatabaseHelper(context))
        val stationsAgain = StationRepositoryImpl(retrofit.create(StationApi::class.java), noPosition, reopened.stationQueries, now)
        val tripStationsAgain = TripStationRepositoryImpl(reopened.tripStationQueries)
        val destinationsAgain = FavoriteDestinationRepositoryImpl(reopened.favoriteDestinationQueries, tripStationsAgain, now, preferences)
        val tripsAgain = TripRepositoryImpl(context, context.resources, stationsAgain, routes, destinationsAgain, tripStationsAgain, reopened.tripQueries, now)
        val again = Screen()
        TripPresenter(context.resources, tripsAgain, DeepLinkRepositoryImpl(context, stationsAgain), destinationsAgain).attachView(again)
        waitFor("the favourites after the restart") { again.favorites.isNotEmpty() }
        val favourite = again.favorites.single()
        assertEquals("Hauptbahnhof", favourite.departure?.name)
        assertEquals("Domplatz", favourite.destination?.name)
        assertTrue(again.lastUsed.isEmpty())
    }
}
