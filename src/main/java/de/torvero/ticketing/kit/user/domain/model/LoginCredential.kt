package de.torvero.ticketing.kit.user.domain.model

/**
 * The e-mail and password a user logs in with; stored as JSON through LoginCredentialJsonAdapter.
 */
data class LoginCredential(
    val email: String,
    val password: String
)
