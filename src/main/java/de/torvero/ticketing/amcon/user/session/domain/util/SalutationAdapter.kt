/*
 * Converts Salutation values to and from the strings "Herr", "Frau" and "Divers" when registered
 * with Moshi as an adapter for reading and writing JSON.
 */
package de.torvero.ticketing.amcon.user.session.domain.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import de.torvero.ticketing.kit.user.domain.model.Salutation

object SalutationAdapter {

    @ToJson
    fun toJson(salutation: Salutation): String = when (salutation) {
        Salutation.Male -> "Herr"
        Salutation.Female -> "Frau"
        Salutation.Divers -> "Divers"
    }

    /**
     * Matching is exact and case-sensitive, so any other string, such as "herr", throws
     * IllegalStateException.
     */
    @FromJson
    fun fromJson(raw: String): Salutation = when (raw) {
        "Frau" -> Salutation.Female
        "Herr" -> Salutation.Male
        "Divers" -> Salutation.Divers
        else -> error("Unknown salutation $raw")
    }
}
