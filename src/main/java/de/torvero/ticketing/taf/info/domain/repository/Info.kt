/*
 * Names each legal text a caller can ask the repository for.
 */
package de.torvero.ticketing.taf.info.domain.repository

enum class Info {
    Contact,
    Impress,
    Conditions,
    CancellationTerms,
    DataProtection,
    AdditionalConditions,
    BikeBoxDisclaimer
}
