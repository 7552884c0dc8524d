package de.torvero.ticketing.kit.user.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.AmconKitTest
import de.torvero.ticketing.amcon.product.view.ui.AmconTicketCategoryFragment
import org.junit.Test

class UserDashboardFragmentTest : AmconKitTest() {

    @Test
    fun dashboardLogsInShowsTheAccountAndLogsOut() {
        val activity = ticketing()
        waitUntil("catalogue") { shown<AmconTicketCategoryFragment>(activity) != null }
        shown<AmconTicketCategoryFragment>(activity)!!.start(UserDashboardFragment())
        waitUntil("logged out") { shown<UserDashboardFragment>(activity)!!.requireView().findViewById<View>(R.id.login).isShown }
        val dashboard = shown<UserDashboardFragment>(activity)!!.requireView()
        val welcome = dashboard.findViewById<TextView>(R.id.welcome)
        waitUntil("not logged in text") { welcome.text == "Sie sind nicht angemeldet." }

        dashboard.findViewById<View>(R.id.login).performClick()
        logIn(activity, "anna.muster@example.org", "geheim123")
        waitUntil("account") { welcome.text == "Anna Muster" && dashboard.findViewById<View>(R.id.myTickets).isShown }
        settle()

        dashboard.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.logout, 0)
        waitUntil("login again") { welcome.text == "Sie sind nicht angemeldet." && dashboard.findViewById<View>(R.id.login).isShown }
    }
}
