/*
 * Tests the bike box screens and repository with a simulated GPS position: a place near the fix is
 * opened from the dashboard and a box with a monthly period is booked into the basket, and the
 * repository's places are ordered by distance and searched by name. fixAt first waits until the
 * app has asked for GPS updates and then feeds one fix, so each fix has to come after whatever
 * starts a load.
 */
package de.torvero.ticketing.taf.bikebox

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.appcompat.widget.Toolbar
import de.belsanex.busguide.core.appnavigation.showBikeBoxDashboard
import de.torvero.ticketing.R
import de.torvero.ticketing.kit.TicketingActivity
import de.torvero.ticketing.taf.TafKitTest
import de.torvero.ticketing.taf.basket.view.BasketListFragment
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxRepository
import de.torvero.ticketing.taf.bikebox.view.ui.BikeBoxActivity
import de.torvero.ticketing.taf.bikebox.view.ui.BikeBoxDashBoardFragment
import de.torvero.ticketing.taf.bikebox.view.ui.BikeBoxDetailFragment
import de.torvero.ticketing.taf.product.view.ui.TafTicketCategoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bike boxes near the position, and a box booked into the basket (on a tall screen, so the lists show whole). */
@Config(qualifiers = "h1200dp")
class BikeBoxTest : TafKitTest() {

    /**
     * Granted on the application's shadow so the app's permission check passes before it asks for
     * fixes.
     */
    private fun allowLocation() =
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    /** The gps fix at the point, once the app listens for fixes. */
    private fun fixAt(latitude: Double, longitude: Double) {
        val locations = shadowOf(context.getSystemService(LocationManager::class.java))
        // simulateLocation reaches only listeners already registered, so the fix is sent after the
        // app has asked for GPS updates.
        waitUntil("location listener") { locations.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            // Stamped with the current time rather than left at zero.
            it.time = System.currentTimeMillis()
        })
    }

    @Test
    fun boxOfANearbyPlaceIsBookedIntoTheBasket() {
        allowLocation()
        logInAsClara()
        val activity = Robolectric.buildActivity(TicketingActivity::class.java).setup().get()
        waitUntil("catalogue") { shown<TafTicketCategoryFragment>(activity) != null }
        // as the app's mobility screen opens it ("Radbox")
        shown<TafTicketCategoryFragment>(activity)!!.showBikeBoxDashboard()
        fixAt(51.4508, 7.0128) // at Essen Hbf
        waitUntil("places nearby") { row(shown<BikeBoxDashBoardFragment>(activity), "Essen Hbf Radstation") != null }
        row(shown<BikeBoxDashBoardFragment>(activity), "Essen Hbf Radstation")!!.performClick()

        // Clicking a place starts BikeBoxActivity; Robolectric only records that intent, so the
        // activity is built from it here.
        val boxes = Robolectric.buildActivity(BikeBoxActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Looked up anew on each call rather than kept.
        fun detail() = shown<BikeBoxDetailFragment>(boxes)
        waitUntil("boxes") { row(detail(), "Box") != null }
        row(detail(), "Box")!!.performClick()
        // The period label carries a trailing space and is given with it.
        waitUntil("periods") { row(detail(), "Monat: 15,00 € ") != null }
        row(detail(), "Monat: 15,00 € ")!!.performClick()
        val terms = "Ich akzeptiere die Nutzungsbedingungen der Fahrradbox."
        waitUntil("terms") { row(detail(), terms) != null }
        row(detail(), terms)!!.performClick()
        val toolbar = detail()!!.requireView().findViewById<Toolbar>(R.id.toolbar)
        waitUntil("next") { toolbar.menu.findItem(R.id.next).isVisible }
        toolbar.menu.performIdentifierAction(R.id.next, 0)

        // The basket now shows inside BikeBoxActivity, not the ticketing activity.
        waitUntil("basket") { row(shown<BasketListFragment>(boxes), "Fahrradbox") != null }
        assertTrue(texts(shown<BasketListFragment>(boxes)!!.requireView()).contains("15,00 €"))
    }

    @Test
    fun placesAreSortedByDistanceFromThePositionAndSearchedByName() {
        allowLocation()
        anonymousSession()
        val repository = get<BikeBoxRepository>()
        // Waits until the first place is the expected one, so after a move the list sorted for the
        // old fix does not count.
        fun names(where: String, first: String) = repository.places()
            .await(where) { it.isIdle && it.data.orNull()?.firstOrNull()?.name == first }.data.get().map { it.name }

        // The two points are about 1.5 km apart (0.0128° of latitude ≈ 1.42 km, 0.0083° of
        // longitude ≈ 0.58 km here), so each place comes first at its own point.
        fixAt(51.4508, 7.0128) // at Essen Hbf
        assertEquals(listOf("Essen Hbf Radstation", "Rüttenscheider Stern"), names("near Essen Hbf", "Essen Hbf Radstation"))
        // moved on: the list is pulled again (a fix is asked for each load)
        repository.reload()
        fixAt(51.4380, 7.0045) // at Rüttenscheider Stern
        assertEquals(listOf("Rüttenscheider Stern", "Essen Hbf Radstation"), names("near Rüttenscheider Stern", "Rüttenscheider Stern"))
        assertEquals(
            listOf("Rüttenscheider Stern"),
            repository.search("rütt").await("search") { it.isIdle }.data.get().map { it.name }
        )
    }
}
