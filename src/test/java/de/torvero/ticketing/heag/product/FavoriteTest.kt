/*
 * Starts from a logged-in dashboard, stars the single ticket on the purchase check, then opens the
 * favorites from a new dashboard to buy it again. Because the login comes first, the shop goes to
 * the purchase check without a login screen in between.
 */
package de.torvero.ticketing.heag.product

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import de.torvero.ticketing.R
import de.torvero.ticketing.heag.HeagKitTest
import de.torvero.ticketing.heag.product.view.ui.FavoriteListFragment
import de.torvero.ticketing.heag.product.view.ui.SelectProductFragment
import de.torvero.ticketing.heag.sale.view.ui.CheckPurchaseFragment
import de.torvero.ticketing.kit.user.ui.UserDashboardFragment
import org.junit.Test

/** A product starred in the purchase check is a favorite that opens its purchase again. */
class FavoriteTest : HeagKitTest() {

    @Test
    fun starredProductIsListedAndBoughtAgainFromTheFavorites() {
        val (activity, _) = dashboard()
        // Back pops the dashboard and shows the shop it was started from.
        activity.onBackPressed()
        waitUntil("shop") { texts(shown<SelectProductFragment>(activity)!!.requireView()).contains("Einzelfahrschein") }
        shown<SelectProductFragment>(activity)!!.requireView().findViewById<View>(R.id.showShoppingCart).performClick()
        waitUntil("purchase check") { shown<CheckPurchaseFragment>(activity) != null }
        // Fires the star menu item directly, as a tap on it would.
        shown<CheckPurchaseFragment>(activity)!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.favorite, 0)

        // Pushes a new dashboard onto the purchase check instead of going back, so the favorite
        // list opens from a fresh dashboard.
        shown<CheckPurchaseFragment>(activity)!!.start(UserDashboardFragment())
        waitUntil("dashboard") { shown<UserDashboardFragment>(activity)?.requireView()?.findViewById<View>(R.id.heagFavorite)?.isShown == true }
        shown<UserDashboardFragment>(activity)!!.requireView().findViewById<View>(R.id.heagFavorite).performClick()
        waitUntil("favorite") { texts(shown<FavoriteListFragment>(activity)!!.requireView()).contains("Einzelfahrschein") }
        // Clicks the first row, which is the only favorite saved above.
        shown<FavoriteListFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.list).getChildAt(0).performClick()
        // The reopened purchase check shows the route's destination, so the favorite kept its
        // route as well as its product.
        waitUntil("purchase check again") { shown<CheckPurchaseFragment>(activity)?.let { texts(it.requireView()).contains("Domplatz") } == true }
    }
}
