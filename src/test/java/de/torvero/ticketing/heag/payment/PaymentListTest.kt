/*
 * Logs in through the dashboard, opens the payment list and waits until both masked payment
 * methods of the account appear in it.
 */
package de.torvero.ticketing.heag.payment

import android.view.View
import de.torvero.ticketing.R
import de.torvero.ticketing.heag.HeagKitTest
import de.torvero.ticketing.heag.payment.view.ui.PaymentListFragment
import org.junit.Test

/** The account's payment methods, listed from the dashboard. */
class PaymentListTest : HeagKitTest() {

    @Test
    fun dashboardListsThePaymentMethodsOfTheAccount() {
        val (activity, dashboard) = dashboard()
        // The payments button is one of the views shown to a logged-in account.
        dashboard.findViewById<View>(R.id.payments).performClick()
        waitUntil("payment methods") {
            texts(shown<PaymentListFragment>(activity)!!.requireView()).containsAll(listOf("DE02 4005 **** 2345", "**** **** **** 4242"))
        }
    }
}
