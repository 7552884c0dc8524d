/*
 * Tests login in the AMCON app. One test registers through the webshop page shown in a web view
 * and then logs in with the new account. The other has a wrong password refused and then asks for
 * a password reset. dashboard, shown, click, logIn and main come from AmconAppTest.
 */
package de.torvero.ticketing.kit.user.ui

import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.AmconAppTest
import de.torvero.ticketing.amcon.user.view.AmconUserRegisterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

class UserLoginFragmentTest : AmconAppTest() {

    @Test
    fun registeredAccountLogsIn() {
        click(dashboard(), R.id.login)
        waitUntil("login screen") { shown<UserLoginFragment>() != null }
        click(shown<UserLoginFragment>()!!.view, R.id.register)
        waitUntil("registration page") { shown<AmconUserRegisterFragment>() != null }
        val web = shown<AmconUserRegisterFragment>()!!.requireView().findViewById<WebView>(R.id.webView)
        // the user fills in the webshop's form, which the web view shows
        val page = URL(shadowOf(web).lastLoadedUrl)
        // Posts the form straight to the URL the web view loaded, instead of typing into the web
        // view.
        val form = (page.openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            // Redirects are not followed, so the 302 and its Location header reach the test.
            instanceFollowRedirects = false
            outputStream.write("firstName=Carla&lastName=Neu&birthDate=2001-02-03&email=carla.neu%40example.org&password=neu12345".toByteArray())
        }
        assertEquals(302, form.responseCode)
        // The web view client receives the redirect target as if the page had navigated there,
        // which lets the registration screen react to the finished form.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, form.getHeaderField("Location"))

        // Logs in with the email and password posted in the form above.
        logIn(main, "carla.neu@example.org", "neu12345")
        waitUntil("account") { dashboard()?.findViewById<TextView>(R.id.welcome)?.text == "Carla Neu" }
    }

    @Test
    fun wrongPasswordIsRefusedAndAForgottenOneIsReset() {
        click(dashboard(), R.id.login)
        logIn(main, "anna.muster@example.org", "falsch")
        waitUntil("refusal") { texts(main.window.decorView).contains("E-Mail-Adresse oder Passwort ist falsch.") }
        // After the refusal, myTickets is hidden, or there is no dashboard at all.
        assertFalse(dashboard()?.findViewById<View>(R.id.myTickets)?.isShown == true)

        val login = shown<UserLoginFragment>()!!.requireView()
        // The reset request uses the email in the field, so the field is changed before the click.
        login.findViewById<EditText>(R.id.email).setText("ben.beispiel@example.org")
        click(login, R.id.forgetPassword)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button of the dialog sends the request, and this text confirms it.
        waitUntil("confirmation") { texts(main.window.decorView).contains("Wir haben Ihnen eine E-Mail zum Zurücksetzen Ihres Passworts gesendet.") }
    }
}
