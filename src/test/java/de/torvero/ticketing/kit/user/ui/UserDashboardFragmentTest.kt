/*
 * Takes the AMCON app's ticket tab from logged out to logged in and back, checking which dashboard
 * views are shown in each state.
 */
package de.torvero.ticketing.kit.user.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.AmconAppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UserDashboardFragmentTest : AmconAppTest() {

    @Test
    fun ticketTabShowsTheLoginThenTheAccountAndLogsOut() {
        // welcome is looked up once and its text is polled, so the same view is expected to change
        // across login and logout.
        val welcome = dashboard()!!.findViewById<TextView>(R.id.welcome)
        waitUntil("logged out") { welcome.text == "Sie sind nicht angemeldet." && dashboard()!!.findViewById<View>(R.id.login).isShown }
        // myTickets stays hidden while no one is logged in.
        assertFalse(dashboard()!!.findViewById<View>(R.id.myTickets).isShown)

        logInOnTheTab("anna.muster@example.org", "geheim123")
        waitUntil("account") { welcome.text == "Anna Muster" }
        // The payments button appears once an account is logged in.
        assertTrue(dashboard()!!.findViewById<View>(R.id.payments).isShown)

        // Logout is a toolbar menu item and is fired directly.
        dashboard()!!.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.logout, 0)
        waitUntil("login again") { dashboard()!!.findViewById<View>(R.id.login).isShown && !dashboard()!!.findViewById<View>(R.id.myTickets).isShown }
    }
}
