/*
 * Lists the values EntitlementReference accepts for its idmEdiaType field.
 */
package de.torvero.ticketing.heag.product.domain.model

enum class IdmEdiaType {
    None,
    ECCard,
    CreditCard,
    LoyaltyCard,
    IdentityCard,
    Passport,
    PhoneNumber,
    SocialPass,
    PupilIdentityCard,
    StudentIdentityCard
}
