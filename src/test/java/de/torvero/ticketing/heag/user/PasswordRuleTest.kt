/*
 * Checks validAddress directly, without the app. Four filled fields pass, four empty fields pass,
 * and an address with one empty field fails.
 */
package de.torvero.ticketing.heag.user

import de.torvero.ticketing.heag.user.view.ui.validAddress
import org.junit.Assert.assertEquals
import org.junit.Test

/** The form rules that registration, password change and the user data rest on. */
class PasswordRuleTest {

    @Test
    fun addressIsEitherCompleteOrEmpty() {
        // All three results are compared as one list, so a failure shows every result at once.
        assertEquals(
            listOf(true, true, false),
            listOf(
                validAddress("Domplatz", "1", "48143", "Münster"),
                validAddress("", "", "", ""),
                validAddress("Domplatz", "", "48143", "Münster")
            )
        )
    }
}
