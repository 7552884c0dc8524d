package de.torvero.ticketing.core.user.domain.model

import java.util.Date

/**
 * Read-only view of a user; every accessor but email() returns a non-null value.
 */
interface User {
    fun id(): String
    fun firstName(): String
    fun lastName(): String
    fun email(): String?
    fun birthDate(): Date
}
