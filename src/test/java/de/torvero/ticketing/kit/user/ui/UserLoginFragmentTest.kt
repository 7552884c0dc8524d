package de.torvero.ticketing.kit.user.ui

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.AmconKitTest
import de.torvero.ticketing.amcon.sale.view.ui.PrepareSaleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class UserLoginFragmentTest : AmconKitTest() {

    @Test
    fun wrongPasswordIsRefusedAndTheAccountLogsInToTheSale() {
        val activity = ticketing()
        openProduct(activity, "Einzeltickets", "Einzelticket Erwachsene")
        logIn(activity, "anna.muster@example.org", "falsch")
        waitUntil("refusal") { texts(activity.window.decorView).contains("E-Mail-Adresse oder Passwort ist falsch.") }
        assertNull(shown<PrepareSaleFragment>(activity))

        logIn(activity, "anna.muster@example.org", "geheim123")
        waitUntil("sale screen") { shown<PrepareSaleFragment>(activity) != null }
        val passenger = shown<PrepareSaleFragment>(activity)!!.requireView()
        waitUntil("passenger") { passenger.findViewById<EditText>(R.id.firstName).text.toString() == "Anna" }
        assertEquals("Muster", passenger.findViewById<EditText>(R.id.lastName).text.toString())
    }

    @Test
    fun forgottenPasswordIsResetForTheAccount() {
        val activity = ticketing()
        openProduct(activity, "Einzeltickets", "Einzelticket Erwachsene")
        waitUntil("login screen") { shown<UserLoginFragment>(activity) != null }
        val login = shown<UserLoginFragment>(activity)!!.requireView()
        login.findViewById<EditText>(R.id.email).setText("ben.beispiel@example.org")
        login.findViewById<View>(R.id.forgetPassword).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("confirmation") { texts(activity.window.decorView).contains("Wir haben Ihnen eine E-Mail zum Zurücksetzen Ihres Passworts gesendet.") }
    }
}
