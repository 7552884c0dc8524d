/*
 * Maps an optional token to whether a non-anonymous session with a non-empty token string exists.
 */
package de.torvero.ticketing.taf.user.session.domain.repository

import de.torvero.ticketing.kit.user.domain.model.Token
import solid.optional.Optional

internal object LoggedInStateMapper : (Optional<Token>) -> Optional<Boolean> {
    override fun invoke(optToken: Optional<Token>): Optional<Boolean> {
        val isValidToken = optToken.isPresent &&
            !optToken.get().isAnonymous &&
            !optToken.get().token.isNullOrEmpty()

        // The result is always present, so a missing token gives false rather than an empty value.
        return Optional.of(isValidToken)
    }
}
