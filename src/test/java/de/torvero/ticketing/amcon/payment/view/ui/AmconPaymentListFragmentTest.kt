/*
 * Logs in on the tab, opens the payment methods and waits until both of the account's methods are
 * listed. It deletes one by calling the list's swipe callback directly. It then waits until the
 * reloaded list lacks the deleted method but still holds the other.
 */
package de.torvero.ticketing.amcon.payment.view.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.AmconAppTest
import org.junit.Test

class AmconPaymentListFragmentTest : AmconAppTest() {

    @Test
    fun paymentMethodsAreListedAndOneIsDeleted() {
        logInOnTheTab("ben.beispiel@example.org", "passwort9")
        click(dashboard(), R.id.payments)
        waitUntil("payment methods") { row(shown<AmconPaymentListFragment>(), "Kreditkarte Ben") != null && row(shown<AmconPaymentListFragment>(), "Girokonto Ben") != null }

        // swipe the row away, as the list's ItemTouchHelper reports it
        val list = shown<AmconPaymentListFragment>()!!.requireView().findViewById<RecyclerView>(R.id.list)
        // ItemTouchHelper attaches itself as an item decoration, so it is found among the
        // decorations; single fails unless exactly one is attached.
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The callback is a private field of ItemTouchHelper, so it is read by reflection; calling
        // onSwiped avoids simulating the drag gesture.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback
        callback.onSwiped(list.getChildViewHolder(row(shown<AmconPaymentListFragment>(), "Girokonto Ben")!!), ItemTouchHelper.LEFT)
        // the list then shows what the server still holds
        waitUntil("deleted") { row(shown<AmconPaymentListFragment>(), "Girokonto Ben") == null && row(shown<AmconPaymentListFragment>(), "Kreditkarte Ben") != null }
    }
}
