/*
 * Walks the bike booking flow from the map's bike station through login, booking by bike number,
 * returning by station number and the ride's price, checking the dashboard list after each step.
 * Location is switched on before each test, and waitFor feeds a fixed position on every poll.
 * Activities that the flow starts are taken from the starting activity's recorded intents and
 * built by hand. Number dialogs are filled in through the latest shown dialog.
 */
package de.belsanex.busguide.mrr

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.MobilityHarness
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.StartApp
import de.belsanex.busguide.R
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.mrr.booking.BookingDetailActivity
import de.belsanex.busguide.mrr.booking.BookingResultActivity
import de.belsanex.busguide.mrr.returnbike.ReturnBikeActivity
import de.belsanex.busguide.mrr.user.MrrLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Bike booking (nextbike / Metropolrad Ruhr) against the stand-in's accounts and bikes. */
class MrrBookingTest : NewsAppTest() {

    /**
     * Set in locationOn before each test, then passed to MobilityHarness by waitFor and dashboard.
     */
    private lateinit var gps: LocationManager

    @Before
    fun locationOn() {
        gps = MobilityHarness.locationOn()
    }

    /** Waits as NewsHarness does while the user stands at the main station (each new request asks for a fix). */
    private fun waitFor(what: String, condition: () -> Boolean) =
        NewsHarness.waitFor(what) { MobilityHarness.fix(gps, 51.95665, 7.63519); condition() }

    /** The map tab's bike station: its sheet's "book a bike" opens the dashboard for a user who is not logged in. */
    private fun dashboard(main: MainActivity): RecyclerView {
        MobilityHarness.mapAction(main, gps, "Radstation Hauptbahnhof", main.getString(R.string.book_bike))
        return NewsHarness.shown(main, MrrDashboardFragment::class.java).binding.list
    }

    /** The row of the list that shows the text (laid out at phone size first). */
    private fun row(list: RecyclerView, text: String): View? =
        MobilityHarness.rows(list).firstOrNull { text in NewsHarness.texts(it) }

    private fun login(main: MainActivity, list: RecyclerView, pin: String) {
        // The login row appears only after the dashboard has loaded, so it is awaited before use.
        waitFor("the login row") { row(list, main.getString(R.string.btn_login)) != null }
        row(list, main.getString(R.string.btn_login))!!.findViewById<View>(R.id.login).performClick()
        val login = NewsHarness.shown(main, MrrLoginFragment::class.java)
        // The phone number is fixed and only the PIN differs between tests. 4321 leads to the
        // logged-in dashboard, and 0000 leads to the error dialog.
        login.binding.tel.setText("01701234567")
        login.binding.password.setText(pin)
        login.binding.login.performClick()
    }

    /** Types into the number dialog that is shown and confirms it. */
    private fun enter(number: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.editText)!!.setText(number)
        // The number dialog must be the latest dialog, otherwise the cast fails. Its positive
        // button confirms the typed number.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun started(from: Activity, type: Class<out Activity>): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes each intent it returns, so intents are drained until one is
        // not the message of the day. That screen therefore cannot take the place of the expected
        // one, and a wrong activity fails the class name assertion.
        waitFor(type.simpleName) { intent = shadowOf(from).nextStartedActivity; intent != null && !StartApp.isMessageOfTheDay(intent!!) }
        assertEquals(type.name, intent!!.component?.className)
        return intent!!
    }

    @Test
    fun aUserLogsInBooksABikeSeesItAndReturnsIt() {
        val main = NewsHarness.startMain()
        val list = dashboard(main)
        login(main, list, "4321")
        // The number entry row is taken as the sign that the login finished.
        waitFor("the logged-in dashboard") { row(list, main.getString(R.string.enter_number)) != null }

        row(list, main.getString(R.string.enter_number))!!.performClick()
        enter("50011")
        // The detail activity is set up from the intent that main recorded when the number was
        // confirmed.
        val detail = Robolectric.buildActivity(BookingDetailActivity::class.java, started(main, BookingDetailActivity::class.java)).setup().get()
        waitFor("the booked bike") { detail.findViewById<TextView>(R.id.number).text.toString() == "50011" }

        // onSupportVisible is called by hand because the dashboard never leaves the screen in this
        // test. The following wait relies on it refreshing the bookings.
        NewsHarness.shown(main, MrrDashboardFragment::class.java).onSupportVisible()
        waitFor("the bike in the booking list") { row(list, main.getString(R.string.bike_number, "50011")) != null }

        detail.findViewById<View>(R.id.returnBtn).performClick()
        // The return screen is started from the detail activity, so its intent is read there.
        val back = Robolectric.buildActivity(ReturnBikeActivity::class.java, started(detail, ReturnBikeActivity::class.java)).setup().get()
        val stations = back.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the station number row") { row(stations, main.getString(R.string.enter_station_number)) != null }
        row(stations, main.getString(R.string.enter_station_number))!!.performClick()
        enter("4711")
        val result = Robolectric.buildActivity(BookingResultActivity::class.java, started(back, BookingResultActivity::class.java)).setup().get()
        waitFor("the ride's price") { result.findViewById<TextView>(R.id.price).text.isNotEmpty() }
        // The expected text is the price string formatted with 1.0.
        assertEquals(main.getString(R.string.price, 1.0), result.findViewById<TextView>(R.id.price).text.toString())

        NewsHarness.shown(main, MrrDashboardFragment::class.java).onSupportVisible()
        waitFor("the returned bike gone from the booking list") {
            // After the return, the number entry row stays and the row for bike 50011 disappears
            // from the booking list.
            row(list, main.getString(R.string.enter_number)) != null && row(list, main.getString(R.string.bike_number, "50011")) == null
        }
    }

    @Test
    fun aWrongPasswordShowsTheLoginError() {
        val main = NewsHarness.startMain()
        login(main, dashboard(main), "0000")
        // The safe cast lets the poll run before any dialog exists; a null simply repeats the
        // check.
        waitFor("the login error") {
            (ShadowDialog.getLatestDialog() as? Dialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString() ==
                main.getString(R.string.error_wrong_credentials)
        }
    }
}
