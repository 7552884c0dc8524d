/*
 * Supplies the current session token and a fresh one after logging in again.
 */
package de.torvero.ticketing.core.user.domain

import de.torvero.ticketing.kit.user.domain.model.Token

import solid.optional.Optional

interface RetryLoginProvider {
    fun token(): Optional<Token>

    fun retryLogin(): Optional<Token>
}
