package de.torvero.ticketing.amcon.payment.view.ui

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.AmconKitTest
import de.torvero.ticketing.amcon.product.view.ui.AmconTicketCategoryFragment
import de.torvero.ticketing.kit.user.ui.UserDashboardFragment
import org.junit.Test

class AmconPaymentListFragmentTest : AmconKitTest() {

    @Test
    fun paymentMethodsAreListedAndOneIsDeleted() {
        val activity = ticketing()
        waitUntil("catalogue") { shown<AmconTicketCategoryFragment>(activity) != null }
        shown<AmconTicketCategoryFragment>(activity)!!.start(UserDashboardFragment())
        waitUntil("dashboard") { shown<UserDashboardFragment>(activity)?.requireView()?.findViewById<View>(R.id.login)?.isShown == true }
        shown<UserDashboardFragment>(activity)!!.requireView().findViewById<View>(R.id.login).performClick()
        logIn(activity, "ben.beispiel@example.org", "passwort9")
        waitUntil("logged in") { shown<UserDashboardFragment>(activity)?.requireView()?.findViewById<View>(R.id.payments)?.isShown == true }
        shown<UserDashboardFragment>(activity)!!.requireView().findViewById<View>(R.id.payments).performClick()
        waitUntil("payment methods") { row(shown<AmconPaymentListFragment>(activity), "Kreditkarte Ben") != null && row(shown<AmconPaymentListFragment>(activity), "Girokonto Ben") != null }

        // swipe the row away, as the list's ItemTouchHelper reports it
        val list = shown<AmconPaymentListFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.list)
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback
        callback.onSwiped(list.getChildViewHolder(row(shown<AmconPaymentListFragment>(activity), "Girokonto Ben")!!), ItemTouchHelper.LEFT)
        // the list then shows what the server still holds
        waitUntil("deleted") { row(shown<AmconPaymentListFragment>(activity), "Girokonto Ben") == null && row(shown<AmconPaymentListFragment>(activity), "Kreditkarte Ben") != null }
    }
}
