package de.torvero.ticketing.kit.user.domain.model

/**
 * A postal address of the user; the kits' address responses extend it.
 */
open class Address(
    val id: String,
    open val firstName: String,
    open val lastName: String,
    open val street: String,
    open val houseNumber: String,
    open val city: String
)
