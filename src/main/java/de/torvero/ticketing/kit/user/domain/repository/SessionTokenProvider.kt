/*
 * Contract for the session token: saveToken stores it, token() reads it, and state streams it,
 * with Optional marking absence.
 */
package de.torvero.ticketing.kit.user.domain.repository

import de.torvero.ticketing.kit.user.domain.model.Token
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

interface SessionTokenProvider {

    val state: Flowable<Optional<Token>>

    fun token(): Optional<Token>

    fun saveToken(token: Token)

}
