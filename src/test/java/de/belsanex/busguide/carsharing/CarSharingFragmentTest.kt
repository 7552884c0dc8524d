/*
 * Opens car sharing through the More list, feeds GPS fixes at Hansaplatz until three vehicles are
 * shown, then checks that the nearest comes first with its distance in metres.
 */
package de.belsanex.busguide.carsharing

import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.MobilityHarness.column
import de.belsanex.busguide.MobilityHarness.fix
import de.belsanex.busguide.MobilityHarness.locationOn
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import org.junit.Assert.assertEquals
import org.junit.Test

class CarSharingFragmentTest : NewsAppTest() {

    @Test
    fun vehiclesNearThePositionComeFirst() {
        val gps = locationOn()
        val main = NewsHarness.startMain()
        NewsHarness.openMoreEntry(main, R.string.title_car_sharing)
        val list = NewsHarness.shown(main, CarSharingFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recyclerView)

        // Standing at Hansaplatz.
        NewsHarness.waitFor("the vehicles") { fix(gps, 51.96030, 7.64540); column(list, R.id.title).size == 3 }
        assertEquals(listOf("Carsharing Hansaplatz", "Carsharing Bült", "Carsharing Coesfelder Kreuz"), column(list, R.id.title))
        // The first row's distance shows 25 m.
        assertEquals("25 m", column(list, R.id.distance).first())
    }
}
