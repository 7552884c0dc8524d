/*
 * Runs a ride along a searched route without any screens. A route query goes through the app's
 * Retrofit stack to the server that StandInServer starts once for the class. The first route
 * returned is started in a NavigationRepositoryImpl. A RouteController built on that repository
 * then gets one position per stop of the route's only leg. The listener turns each guidance
 * callback it cares about into a line of text, so the final assertion checks the whole ordered
 * sequence at once. The server must be up before searchedRoute runs, which the @BeforeClass hook
 * makes sure of.
 */
package de.belsanex.busguide.navigation

import android.app.Application
import android.location.Location
import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.core.di.DomainModule
import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.route.RouteApi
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
 * Ride-along: a trip the stand-in's timetable answers is started in the
 * navigation repository, and the route guidance follows the positions of the ride from the first
 * stop to the destination. RouteService (which speaks these events) needs the app's DI and waits
 * for AppController.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideAlongTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            // Runs once before any test of the class, so the route query in searchedRoute has a
            // server to answer it.
            StandInServer.start()
        }
    }

    /**
     * Robolectric's application for this test; only its resources are passed on, to
     * RouteController.
     */
    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Builds the Retrofit stack by hand from DomainModule's providers instead of through DI: its
     * builder, a plain OkHttpClient and Moshi. It then asks RouteApi for a stop-to-stop trip and
     * blocks until the answer arrives.
     */
    private fun searchedRoute(): Route {
        val domain = DomainModule()
        val api = domain.provideRetrofit(domain.provideRetrofitBuilder(), OkHttpClient(), domain.provideMoshi())
            .create(RouteApi::class.java)
        // Tomorrow at 08:00:00.000 in the pattern yyyy-MM-dd'T'HH:mm:ss. For example, a run on day
        // D asks for D+1 at 08:00:00, so the requested departure always lies in the future.
        val date = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").print(DateTime.now().plusDays(1).withTime(8, 0, 0, 0))
        // The ids and names choose the origin and destination stops that the assertions later
        // expect; dateType "0" is passed as it stands.
        val answer = api.getRoutes(
            mapOf(
                "originID" to "de:05515:41000", "originName" to "Hauptbahnhof", "originType" to "stop",
                "destinationID" to "de:05515:41040", "destinationName" to "Domplatz", "destinationType" to "stop",
                "dateType" to "0", "date" to date
            )
        ).blockingGet()
        // first() throws NoSuchElementException when the answer holds no routes, which makes the
        // test fail here.
        return answer.routes.first()
    }

    /**
     * The Location carries only the station's coordinates; the provider string is a label, and no
     * time, accuracy or speed is set.
     */
    private fun at(station: Station) = Location("gps").apply {
        latitude = station.latitude
        longitude = station.longitude
    }

    @Test
    fun theGuidanceFollowsTheRideToTheDestination() {
        val route = searchedRoute()
        // single() requires the chosen route to have exactly one leg, so a route with a transfer
        // throws here. Its stations run from the departure stop to the destination.
        val stops = route.partialRoutes.single().stations
        val navigation = NavigationRepositoryImpl()
        // The route is started in the repository before the controller is built on it and before
        // setRoute is called. The assertions after setRoute expect this route's first and last
        // stop.
        navigation.startRoute(route)

        // One string per recorded callback, in call order. The callbacks left empty add nothing,
        // so if they fire it does not show in the result.
        val events = mutableListOf<String>()
        val controller = RouteController(context.resources, navigation)
        // Both GPS hooks do nothing, because positions are fed straight into onLocationChange
        // further down.
        controller.setLocationControllerDelegate(object : RouteController.LocationControllerDelegate {
            override fun onWaitForGps() {}
            override fun onShutdownGPS() {}
        })
        controller.setOnRouteStatusChangeListener(object : RouteController.OnRouteStatusChangeListener {
            override fun onDeparture(departure: Station, destination: Station, transport: TransportType, shortName: String?, direction: String?, destinationID: String?) {
                events += "departure ${departure.name} line $shortName to $direction, off at ${destination.name}"
            }
            override fun onDepartureLeft(station: Station) { events += "left ${station.name}" }
            override fun onIntermediateStation(station: Station) { events += "at ${station.name}" }
            override fun onTransferStation(currentStation: Station, nextStation: Station, transport: TransportType, shortName: String?, direction: String?, destinationID: String?) {}
            override fun onTransferStationWithoutChange(currentStation: Station, nextStation: Station, transport: TransportType, shortName: String?, direction: String?, destinationID: String?) {}
            override fun onWalkwayStarted(partialRoute: PartialRoute) {}
            override fun onWalkwayTransferStation(currentStation: Station, nextStation: Station) {}
            override fun onWalkwayDestination() {}
            override fun onDestination(destination: Station) { events += "destination ${destination.name}" }
            // The station passed in is the stop ahead. " (get off)" is appended only when
            // isLastStation is true.
            override fun onLeftIntermediateStation(station: Station, isLastStation: Boolean) { events += "next ${station.name}" + if (isLastStation) " (get off)" else "" }
            override fun onDestinationIsNextStop(destinationName: String, bus: Bus?) {}
            override fun onBusArrived(bus: Bus) {}
            override fun onBusDirectionChanged() {}
            // With a null station the line becomes "walk to null".
            override fun walkToFirstStation(station: Station?) { events += "walk to ${station?.name}" }
            override fun findCurrentBus(bus: Bus) {}
        })
        controller.setRoute(false, false)
        // hasRoute must be true right after setRoute, and departure and destination must be the
        // query's origin and destination.
        assertTrue(controller.hasRoute())
        assertEquals("Hauptbahnhof", controller.departure.name)
        assertEquals("Domplatz", controller.destination.name)

        // One position per stop, in route order, with nothing in between; this sequence alone
        // produces the events checked below.
        stops.forEach { controller.onLocationChange(at(it)) }

        // The whole list is compared, so an extra, missing or reordered callback fails the test.
        // Because onLeftIntermediateStation names the stop ahead, "next Bült" follows "at
        // Eisenbahnstraße".
        assertEquals(
            listOf(
                "walk to Hauptbahnhof",
                "departure Hauptbahnhof line 1 to Coesfelder Kreuz, off at Domplatz",
                "left Hauptbahnhof",
                "at Eisenbahnstraße",
                "next Bült",
                "at Bült",
                "next Prinzipalmarkt",
                "at Prinzipalmarkt",
                "destination Domplatz"
            ),
            events
        )
    }
}
