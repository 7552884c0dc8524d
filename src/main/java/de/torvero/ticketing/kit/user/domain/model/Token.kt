/*
 * Holds an optional session token string and whether the session is anonymous.
 */
package de.torvero.ticketing.kit.user.domain.model

data class Token(
    val token: String? = null,
    val isAnonymous: Boolean = false,
) {
    companion object {
        val empty = Token()
    }
}
