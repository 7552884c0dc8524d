/*
 * Covers the HEAG shop from pricing to purchase against the server. checkPurchase is shared by two
 * tests: it opens a two-zone route, tries a wrong password and then the right one, and returns
 * once buy is enabled. Each test then sets the payment outcome on HeagService and presses buy. A
 * paid purchase finishes the activity with a result code and the ticket as a serializable extra.
 * An unpaid one keeps the activity and enables buy again. The group test picks a product whose
 * traveller names are asked for before the check.
 */
package de.torvero.ticketing.heag.sale

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import de.torvero.ticketing.R
import de.torvero.ticketing.heag.HeagKitTest
import de.torvero.ticketing.heag.product.view.ui.SelectProductFragment
import de.torvero.ticketing.heag.sale.domain.model.Ticket
import de.torvero.ticketing.heag.sale.view.ui.CheckPurchaseFragment
import de.torvero.ticketing.heag.sale.view.ui.TravellerOptionFragment
import de.torvero.ticketing.kit.TicketingActivity
import de.torvero.ticketing.kit.user.ui.UserLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.HeagService

/** The route's products, the login before buying and the purchase check. */
class PurchaseTest : HeagKitTest() {

    /**
     * The shop's root view. It throws while the shop is not shown, which waitUntil treats as not
     * yet.
     */
    private fun select(activity: TicketingActivity) = shown<SelectProductFragment>(activity)!!.requireView()

    @Test
    fun productsArePricedByTheZonesOfTheRouteAndFilteredForChildren() {
        // both stops lie in zone A: price level 1
        val activity = shopForRoute("Fahrt von Hauptbahnhof nach Domplatz")
        // Worked case: both stops in zone A give price level 1, at 2,80 € for an adult single
        // ticket.
        waitUntil("products") { texts(select(activity)).containsAll(listOf("Einzelfahrschein", "2,80 € Preisstufe 1", "Tageskarte")) }
        // the week and month tickets and the Hessenticket are the other tickets
        assertTrue(texts(select(activity)).contains("Weitere RMV-Tickets (3)"))

        // Switching to child reprices the same level, here from 2,80 € to 1,60 €.
        select(activity).findViewById<RadioButton>(R.id.child).performClick()
        waitUntil("children's ticket") { texts(select(activity)).contains("1,60 € Preisstufe 1") }
    }

    /** From the route's products to the purchase check of the single ticket, through the login. */
    private fun checkPurchase(): TicketingActivity {
        // Hauptbahnhof (zone A) to Zoo (zone B): price level 2
        val activity = shopForRoute("Fahrt von Hauptbahnhof nach Zoo")
        // Waiting for the level 2 price shows that the route's zones were read before the test
        // goes on.
        waitUntil("products") { texts(select(activity)).contains("3,90 € Preisstufe 2") }
        // No one is logged in yet, so the cart button leads to the login first.
        select(activity).findViewById<View>(R.id.showShoppingCart).performClick()

        logIn(activity, "clara.beispiel@example.org", "falsch")
        waitUntil("refused") { shownTexts(activity).contains("Ihre eingegebenen Anmeldedaten sind nicht korrekt. Bitte versuchen Sie es erneut.") }
        // A refused login keeps the login screen and does not reach the purchase check.
        assertTrue(shown<UserLoginFragment>(activity) != null && shown<CheckPurchaseFragment>(activity) == null)

        logIn(activity, "clara.beispiel@example.org", "Sicher#2024")
        // The wait is on buy being enabled, not on the fragment alone, so the tests press buy only
        // once it is active.
        waitUntil("purchase check") {
            shown<CheckPurchaseFragment>(activity)!!.requireView().findViewById<View>(R.id.buy).isEnabled
        }
        // The check lists the product, the level 2 price and direct debit as the payment method.
        assertTrue(texts(shown<CheckPurchaseFragment>(activity)!!.requireView()).containsAll(listOf("Einzelfahrschein", "3,90 €", "Lastschrift")))
        return activity
    }

    @Test
    fun unpaidPurchaseShowsThePaymentError() {
        val activity = checkPurchase()
        val check = shown<CheckPurchaseFragment>(activity)!!.requireView()
        // stopKit left HeagService unpaid, so this payment is refused.
        check.findViewById<View>(R.id.buy).performClick()
        waitUntil("payment refused") {
            // Both conditions must hold: the error text is shown, and buy is enabled again for
            // another try.
            shownTexts(activity).any { it.startsWith("Beim Zahlungsvorgang ist ein Fehler aufgetreten.") } && check.findViewById<View>(R.id.buy).isEnabled
        }
        // A refused payment leaves the activity open.
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun paidPurchaseHandsTheIssuedTicketBack() {
        val activity = checkPurchase()
        // Set after the check has loaded and before buy is pressed, so only this purchase passes.
        HeagService.setPaid(true)
        shown<CheckPurchaseFragment>(activity)!!.requireView().findViewById<View>(R.id.buy).performClick()
        waitUntil("ticket") { activity.isFinishing }
        // The result code and the ticket extra are how the activity hands the purchase back to its
        // caller.
        assertEquals(865, shadowOf(activity).resultCode)
        val ticket = shadowOf(activity).resultIntent.getSerializableExtra("ticket") as Ticket
        assertEquals("Zoo", ticket.sales.first().entitlements!!.first().metaData.travelDestination)
        // 3.9 matches the 3,90 € level 2 price shown in the shop. The delta allows for floating
        // point.
        assertEquals(3.9, ticket.totalPrice, 0.001)
    }

    @Test
    fun groupTicketAsksForTheTravellersBeforeThePurchaseCheck() {
        val activity = shopForRoute("Fahrt von Hauptbahnhof nach Domplatz")
        waitUntil("products") { texts(select(activity)).contains("Gruppentageskarte") }
        // Selects the pager page at index 2, the group day ticket, before opening the cart.
        select(activity).findViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        select(activity).findViewById<View>(R.id.showShoppingCart).performClick()
        logIn(activity, "clara.beispiel@example.org", "Sicher#2024")
        // Waits until the traveller list has four rows. Only rows 1 and 2 are filled below.
        waitUntil("traveller names") { shown<TravellerOptionFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.list).childCount == 4 }
        val names = shown<TravellerOptionFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.list)
        names.getChildAt(1).findViewById<EditText>(R.id.firstName).setText("Clara")
        names.getChildAt(1).findViewById<EditText>(R.id.lastName).setText("Beispiel")
        names.getChildAt(2).findViewById<EditText>(R.id.firstName).setText("Max")
        names.getChildAt(2).findViewById<EditText>(R.id.lastName).setText("Mitreisender")
        shown<TravellerOptionFragment>(activity)!!.requireView().findViewById<View>(R.id.buy).performClick()
        // The check lists the fellow travellers one per line, in the order they were entered.
        waitUntil("purchase check") { texts(shown<CheckPurchaseFragment>(activity)!!.requireView()).contains("Mitreisende:\nClara Beispiel\nMax Mitreisender") }
    }
}
