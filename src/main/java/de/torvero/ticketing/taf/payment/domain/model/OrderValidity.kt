/*
 * Lists three validity states; declaration order fixes each constant's ordinal.
 */
package de.torvero.ticketing.taf.payment.domain.model

enum class OrderValidity {
  AKTUELL_GUELTIG,
  ZUKUENFTIG_GUELTIG,
  ABGELAUFEN,
}
