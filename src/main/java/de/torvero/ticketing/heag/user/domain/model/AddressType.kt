/*
 * Two address kinds, read and written through the addressType field.
 */
package de.torvero.ticketing.heag.user.domain.model

enum class AddressType {
  AddressAccount,
  AddressInvoice;
}
