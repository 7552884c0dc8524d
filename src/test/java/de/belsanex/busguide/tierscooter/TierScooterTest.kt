/*
 * Covers the e-scooter screens, each starting from a location handle given by
 * MobilityHarness.locationOn. The first test taps the map marker "TIER Scooter 1" and its voucher
 * action. Asking for a code without a user leads to the ticketing login; after logging in, asking
 * again shows a dialog with a TIER- code. The second test opens the scooter list through the More
 * list. It feeds a position at Domplatz until three scooters are listed nearest first, then waits
 * for the voucher offer.
 */
package de.belsanex.busguide.tierscooter

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.belsanex.busguide.MobilityHarness
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.MoreInfoFragment
import de.belsanex.busguide.core.appnavigation.TabProviderImpl
import de.belsanex.busguide.core.appnavigation.showFragment
import de.torvero.ticketing.kit.user.ui.UserLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** E-scooters (Tier): the voucher of a ticketing user from the map, and the list of the stand-in's scooters. */
class TierScooterTest : NewsAppTest() {

    @Test
    fun theMapsScooterGivesALoggedInUserAVoucher() {
        val gps = MobilityHarness.locationOn()
        val main = NewsHarness.startMain()
        MobilityHarness.mapAction(main, gps, "TIER Scooter 1", main.getString(R.string.eScooter_voucher_available))

        // The first tap only leads to the login screen. The same button is tapped again after
        // login, and only then is the code dialog expected.
        NewsHarness.shown(main, TierScooterVoucherFragment::class.java).binding.retrieveCode.performClick()
        val login = NewsHarness.shown(main, UserLoginFragment::class.java).requireView()
        login.findViewById<EditText>(de.torvero.ticketing.R.id.email).setText("anna.muster@example.org")
        login.findViewById<EditText>(de.torvero.ticketing.R.id.password).setText("geheim123")
        login.findViewById<View>(de.torvero.ticketing.R.id.login).performClick()

        NewsHarness.shown(main, TierScooterVoucherFragment::class.java).binding.retrieveCode.performClick()
        NewsHarness.waitFor("the voucher code") {
            (ShadowDialog.getLatestDialog() as? Dialog)?.findViewById<TextView>(android.R.id.message)?.text?.contains("TIER-") == true
        }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        // The message begins with a space before "Ihr Gutschein-Code", and the assertion needs it.
        assertTrue(message, message.startsWith(" Ihr Gutschein-Code: TIER-"))
    }

    @Test
    fun theScooterListShowsTheNearestFirstWithTheVoucherOffer() {
        val gps = MobilityHarness.locationOn()
        val main = NewsHarness.startMain()
        // The escooter tab is not among this build's tabs; it opens as the More list opens its tabs.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = 24
        NewsHarness.shown(main, MoreInfoFragment::class.java).showFragment(TabProviderImpl().getTabById("escooter"))
        val list = NewsHarness.shown(main, TierScooterListFragment::class.java)

        // Standing at Domplatz: the scooters within 5 km, nearest first.
        NewsHarness.waitFor("the scooters") { MobilityHarness.fix(gps, 51.96260, 7.62600); list.binding.recyclerView.adapter!!.itemCount == 3 }
        assertEquals(listOf("E-Scooter am Domplatz", "E-Scooter am Ludgeriplatz", "E-Scooter am Kolde-Ring"), MobilityHarness.column(list.binding.recyclerView, R.id.headline))
        NewsHarness.waitFor("the voucher offer") { list.binding.voucherView.visibility == View.VISIBLE }
    }
}
