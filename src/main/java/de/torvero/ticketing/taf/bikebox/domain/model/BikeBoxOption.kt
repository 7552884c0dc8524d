/*
 * Holds one place with an optional box and period, plus the checkedTerm flag; equality compares
 * all four.
 */
package de.torvero.ticketing.taf.bikebox.domain.model

import solid.optional.Optional

data class BikeBoxOption(val place: BikeBoxPlace,
                         val box: Optional<BikeBox>,
                         val period: Optional<BookPeriod>,
                         val checkedTerm: Boolean)
