/*
 * Discards the token so that a login state carries only its status, not the token.
 */
package de.torvero.ticketing.taf.user.session.domain.repository

import de.torvero.ticketing.kit.user.domain.model.Token

internal object LoginStateMapper : (Token) -> Unit {
    override fun invoke(token: Token) {
        // don't care
    }
}
