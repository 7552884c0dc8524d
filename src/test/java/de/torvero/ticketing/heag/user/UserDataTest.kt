/*
 * Edits the user data and the password from a logged-in dashboard against the server. The first
 * test saves a new first name and street, then reads them back on the dashboard greeting and in a
 * reopened form. The second test first checks that a short password keeps the change button
 * disabled, then changes the password on the server.
 */
package de.torvero.ticketing.heag.user

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import de.torvero.ticketing.R
import de.torvero.ticketing.heag.HeagKitTest
import de.torvero.ticketing.heag.user.view.ui.HeagChangePasswordFragment
import de.torvero.ticketing.heag.user.view.ui.HeagUserInfoFragment
import de.torvero.ticketing.kit.user.ui.UserDashboardFragment
import org.junit.Assert.assertFalse
import org.junit.Test

/** The user's data and password, edited from the dashboard. */
class UserDataTest : HeagKitTest() {

    @Test
    fun editedNameAndAddressAreSavedAndShown() {
        val (activity, dashboard) = dashboard()
        dashboard.findViewById<View>(R.id.editAccount).performClick()
        // Waits until the form holds the stored street, so the edits below are not overwritten by
        // data that arrives late.
        waitUntil("user data") { shown<HeagUserInfoFragment>(activity)!!.requireView().findViewById<EditText>(R.id.street).text.toString() == "Prinzipalmarkt" }
        val form = shown<HeagUserInfoFragment>(activity)!!.requireView()
        form.findViewById<EditText>(R.id.firstName).setText("Clarissa")
        form.findViewById<EditText>(R.id.street).setText("Ludgeristraße")
        // Save is a toolbar menu item and is fired directly.
        form.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save, 0)

        waitUntil("saved") { shownTexts(activity).contains("Ihre Daten wurden gespeichert.") }
        // The greeting joins the edited first name with the unchanged last name.
        waitUntil("new name on the dashboard") { dashboard.findViewById<TextView>(R.id.welcome).text == "Clarissa Beispiel" }
        // Reopening the form shows that the street was stored, not just kept in the old view.
        dashboard.findViewById<View>(R.id.editAccount).performClick()
        waitUntil("saved address") { shown<HeagUserInfoFragment>(activity)!!.requireView().findViewById<EditText>(R.id.street).text.toString() == "Ludgeristraße" }
    }

    @Test
    fun passwordIsChangedOnlyWhenItFollowsTheRule() {
        // another account, so the other tests still log in with theirs
        val (activity, dashboard) = dashboard("david.muster@example.org", "Passwort!77X")
        dashboard.findViewById<View>(R.id.changedPassword).performClick()
        waitUntil("password form") { shown<HeagChangePasswordFragment>(activity) != null }
        val form = shown<HeagChangePasswordFragment>(activity)!!.requireView()
        val change = form.findViewById<View>(R.id.changePassword)
        form.findViewById<EditText>(R.id.currentPassword).setText("Passwort!77X")
        form.findViewById<EditText>(R.id.newPassword).setText("kurz")
        form.findViewById<EditText>(R.id.confirmPassword).setText("kurz")
        // A four-letter password leaves the button disabled even though both fields match.
        assertFalse(change.isEnabled)

        form.findViewById<EditText>(R.id.newPassword).setText("Neu!Sicher7")
        form.findViewById<EditText>(R.id.confirmPassword).setText("Neu!Sicher7")
        // Both fields now hold a longer password with a capital, a digit and a sign, so the click
        // is accepted.
        change.performClick()
        // the session logs in again with the new password and goes back to the dashboard
        waitUntil("changed") { shownTexts(activity).contains("Das Passwort wurde geändert.") && shown<UserDashboardFragment>(activity) != null }
    }
}
