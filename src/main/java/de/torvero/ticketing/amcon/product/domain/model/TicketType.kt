/*
 * Ticket kinds a TicketCode can carry, including Unknown.
 */
package de.torvero.ticketing.amcon.product.domain.model

enum class TicketType {
  Day, Week, Month, Single, Multi4er, Multi10er, Unknown;
}
