/*
 * Fixed set of three salutation values a user can take.
 */
package de.torvero.ticketing.kit.user.domain.model

enum class Salutation {
    Male,
    Female,
    Divers
}
