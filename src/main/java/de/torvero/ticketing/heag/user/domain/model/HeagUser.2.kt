package de.torvero.ticketing.heag.user.domain.model

/**
 * A NotProvided gender returns an empty string, so callers get no salutation for it.
 */
fun Gender.salutation() : String {
    return when (this) {
        Gender.Male -> "Sir"
        Gender.Female -> "Madam"
        Gender.NotProvided -> ""
    }
}
