package de.torvero.ticketing.kit.user.domain.repository

import de.torvero.ticketing.kit.user.domain.model.Token
import i.b.e0.b.g_2
import q.b.a

interface SessionTokenProvider {

    /**
     * Emits updates whenever the saved token changes, each wrapped in a.
     */
    val state: g_2<a<Token>>

    fun token(): a<Token>

    fun saveToken(token: Token)

}
