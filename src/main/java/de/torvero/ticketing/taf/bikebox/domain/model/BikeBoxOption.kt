package de.torvero.ticketing.taf.bikebox.domain.model

import q.b.a

/**
 * Holds the booking choices made for one place, plus whether the terms were accepted.
 */
data class BikeBoxOption(val place: BikeBoxPlace,
                         val box: a<BikeBox>,
                         val period: a<BookPeriod>,
                         val checkedTerm: Boolean)
