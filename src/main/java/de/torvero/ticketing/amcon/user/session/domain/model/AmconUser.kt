/*
 * Holds a user's id, names, birth date and email as JSON-mapped data, and exposes them through the
 * User interface with accessors that return each property unchanged.
 */
package de.torvero.ticketing.amcon.user.session.domain.model

import com.squareup.moshi.JsonClass
import de.torvero.ticketing.core.user.domain.model.User
import java.util.Date

@JsonClass(generateAdapter = true)
data class AmconUser(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val birthDate: Date,
    val email: String
) : User {
    override fun id() = userId
    override fun firstName() = firstName
    override fun lastName() = lastName
    override fun birthDate() = birthDate
    override fun email() = email
}
