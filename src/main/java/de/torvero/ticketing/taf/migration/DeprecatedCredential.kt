/*
 * Legacy login credential as parsed from stored JSON; the password may be absent.
 */
package de.torvero.ticketing.taf.migration

data class DeprecatedCredential(
    val email: String,
    val password: String?
)
