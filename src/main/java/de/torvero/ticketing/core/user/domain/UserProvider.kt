/*
 * Persists a single user of type T and returns the stored one as an Optional.
 */
package de.torvero.ticketing.core.user.domain

import de.torvero.ticketing.core.user.domain.model.User

import solid.optional.Optional

interface UserProvider<T : User> {
    companion object {
        const val USER = "user"
    }

    fun saveUser(user: T?)

    fun savedUser(): Optional<T>
}
