package de.torvero.ticketing.kit.user.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.model.User
import i.b.e0.b.g_2

interface UserRepository {

    fun user(): g_2<State<User>>

    /**
     * Triggers a fresh fetch whose result arrives through user().
     */
    fun reload()

}
