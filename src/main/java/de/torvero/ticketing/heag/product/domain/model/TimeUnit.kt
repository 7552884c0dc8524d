/*
 * Enumerates five time units, None, Minute, Day, Week and Month.
 */
package de.torvero.ticketing.heag.product.domain.model

enum class TimeUnit {
    None, Minute, Day, Week, Month
}
