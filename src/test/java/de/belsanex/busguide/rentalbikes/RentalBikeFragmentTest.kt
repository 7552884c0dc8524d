package de.belsanex.busguide.rentalbikes

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.torvero.ticketing.core.domain.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class RentalBikeFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            StandInServer.start()
            AndroidKeyStoreStandIn.install()
        }

        /** Grants the location permission and turns GPS on; [fix] then reports the position. */
        fun locationOn(): LocationManager {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            val manager = app.getSystemService(LocationManager::class.java)
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            return manager
        }

        fun fix(manager: LocationManager, latitude: Double, longitude: Double) =
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude
                this.longitude = longitude
                accuracy = 5f
                time = System.currentTimeMillis()
            })

        /** The texts of the given view id in the list's rows, top to bottom. */
        fun column(list: RecyclerView, id: Int): List<String> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 4000)
            return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
        }
    }

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun theStandInsStationsAreListedNearestFirst() {
        val gps = locationOn()
        val main = NewsHarness.startMain()
        NewsHarness.openMoreEntry(main, R.string.title_rental_bikes)
        val list = NewsHarness.shown(main, RentalBikeFragment::class.java).requireView().findViewById<RecyclerView>(R.id.list)

        // Standing at the main station.
        NewsHarness.waitFor("the bike stations") { fix(gps, 51.95665, 7.63519); column(list, R.id.title).size == 4 }
        assertEquals(
            listOf("Radstation Hauptbahnhof", "Radstation Prinzipalmarkt", "Radstation Schloss", "Radstation Zoo"),
            column(list, R.id.title)
        )
        assertEquals("65 m", column(list, R.id.distance).first())
        assertEquals(main.getString(R.string.availability_bikes, 3), column(list, R.id.subtitle).first())
    }
}
