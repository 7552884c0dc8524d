/*
 * Names four period lengths; their declaration order sets ordinals 0 to 3.
 */
package de.torvero.ticketing.taf.bikebox.domain.model

enum class PeriodType {
    DAY, WEEK, MONTH, YEAR
}
