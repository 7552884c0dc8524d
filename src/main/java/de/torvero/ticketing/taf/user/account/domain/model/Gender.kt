/*
 * Enumerates the two gender values, MALE and FEMALE.
 */
package de.torvero.ticketing.taf.user.account.domain.model

enum class Gender {
    MALE, FEMALE
}
