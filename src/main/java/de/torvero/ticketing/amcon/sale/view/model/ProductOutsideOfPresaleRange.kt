/*
 * A message-less IllegalStateException subtype, so handlers can only tell it apart by its type.
 */
package de.torvero.ticketing.amcon.sale.view.model

class ProductOutsideOfPresaleRange: IllegalStateException()
