package de.torvero.ticketing.core.user.domain.model

import java.util.Date

/**
 * Read-only view of a user; every accessor returns a non-null value, so callers need no null
 * checks.
 */
interface User {
    fun id(): String
    fun firstName(): String
    fun lastName(): String
    fun email(): String
    fun birthDate(): Date
}
