/*
 * Opens the rental-bike screen from the More menu with location switched on. It keeps placing the
 * device near the main station until the list shows four stations, then checks that they are
 * ordered by distance and checks the first row's distance and number of bikes.
 */
package de.belsanex.busguide.rentalbikes

import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.MobilityHarness
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import org.junit.Assert.assertEquals
import org.junit.Test

class RentalBikeFragmentTest : NewsAppTest() {

    @Test
    fun theStandInsStationsAreListedNearestFirst() {
        val gps = MobilityHarness.locationOn()
        val main = NewsHarness.startMain()
        NewsHarness.openMoreEntry(main, R.string.title_rental_bikes)
        val list = NewsHarness.shown(main, RentalBikeFragment::class.java).requireView().findViewById<RecyclerView>(R.id.list)

        // Standing at the main station.
        NewsHarness.waitFor("the bike stations") { MobilityHarness.fix(gps, 51.95665, 7.63519); MobilityHarness.column(list, R.id.title).size == 4 }
        assertEquals(
            listOf("Radstation Hauptbahnhof", "Radstation Prinzipalmarkt", "Radstation Schloss", "Radstation Zoo"),
            MobilityHarness.column(list, R.id.title)
        )
        assertEquals("65 m", MobilityHarness.column(list, R.id.distance).first())
        // The expected subtitle is the availability_bikes string formatted with 3, so the check
        // follows the app's own wording.
        assertEquals(main.getString(R.string.availability_bikes, 3), MobilityHarness.column(list, R.id.subtitle).first())
    }
}
