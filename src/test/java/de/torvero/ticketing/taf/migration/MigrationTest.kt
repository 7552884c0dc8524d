/*
 * Puts a JSON email-and-password entry under user_credential in the deprecated secured store,
 * waits for the session to report logged in, then checks the entry is gone.
 */
package de.torvero.ticketing.taf.migration

import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.TafKitTest
import org.junit.Assert.assertFalse
import org.junit.Test

/** The kit's first start logs in the customer that the old app version had stored. */
class MigrationTest : TafKitTest() {

    @Test
    fun oldAppsCredentialLogsTheCustomerIn() {
        val old = get<DeprecatedPreferencesRepository>()
        old.securedSave("user_credential", """{"email":"clara.kunde@example.org","password":"fahrkarte7"}""", false)

        get<UserSessionRepository>().loggedInState().await("migrated login") { it.data.or(false) }
        assertFalse(old.containsSecured("user_credential", false))
    }
}
