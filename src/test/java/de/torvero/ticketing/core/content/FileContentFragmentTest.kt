/*
 * Walks from the route's shop through the dashboard, login and registration screens to the privacy
 * link. It waits until the web view has loaded HTML containing the server's text. It then asks the
 * content repository held by Koin for a page the server lacks, and waits for the copy that ships
 * in the app's assets.
 */
package de.torvero.ticketing.core.content

import android.view.View
import android.webkit.WebView
import de.torvero.ticketing.R
import de.torvero.ticketing.heag.HeagKitTest
import de.torvero.ticketing.heag.product.view.ui.SelectProductFragment
import de.torvero.ticketing.heag.user.view.ui.HeagUserRegisterFragment
import de.torvero.ticketing.kit.user.ui.UserDashboardFragment
import de.torvero.ticketing.kit.user.ui.UserLoginFragment
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** The kit's file pages; only the HEAG kit loads them (its registration and purchase screens). */
class FileContentFragmentTest : HeagKitTest() {

    @Test
    fun registrationShowsThePrivacyPageOfTheServerOrElseTheAppsCopy() {
        val activity = shopForRoute("Hauptbahnhof - Domplatz")
        waitUntil("shop") { shown<SelectProductFragment>(activity) != null }
        // Opens the dashboard through the product screen's start method, not through a tap on the
        // screen.
        shown<SelectProductFragment>(activity)!!.start(UserDashboardFragment())
        waitUntil("dashboard") { shown<UserDashboardFragment>(activity)!!.requireView().findViewById<View>(R.id.login).isShown }
        shown<UserDashboardFragment>(activity)!!.requireView().findViewById<View>(R.id.login).performClick()
        waitUntil("login") { shown<UserLoginFragment>(activity) != null }
        shown<UserLoginFragment>(activity)!!.requireView().findViewById<View>(R.id.register).performClick()
        waitUntil("registration") { shown<HeagUserRegisterFragment>(activity) != null }
        shown<HeagUserRegisterFragment>(activity)!!.requireView().findViewById<View>(R.id.privacyStatementLink).performClick()
        waitUntil("privacy page") {
            val web = shown<FileContentFragment>(activity)!!.requireView().findViewById<WebView>(R.id.webView)
            // Robolectric's WebView shadow records the last loadDataWithBaseURL call, so the HTML
            // handed to the view is read from there.
            shadowOf(web).lastLoadDataWithBaseURL.data.contains("Angaben des Servers")
        }

        // a page the server lacks comes from the app's assets
        var page = ""
        // Only an idle state's data is kept, so any earlier state leaves page unchanged; since the
        // result can arrive later, waitUntil polls the variable.
        GlobalContext.get().get<FileContentRepository>().getContent("bikebox_agb.html").subscribe { if (it.isIdle) page = it.data.get() }
        waitUntil("the app's copy") { page.contains("Bedingungen für Fahrradboxen") }
    }
}
