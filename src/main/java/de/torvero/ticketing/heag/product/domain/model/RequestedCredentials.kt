/*
 * Declares six credential constants; their ordinals follow declaration order.
 */
package de.torvero.ticketing.heag.product.domain.model

enum class RequestedCredentials {
    SuitableAccountData,
    NameBirthdateGender,
    NameOnly,
    NameGender,
    NameBirthdate,
    IdentificationMedium
}
