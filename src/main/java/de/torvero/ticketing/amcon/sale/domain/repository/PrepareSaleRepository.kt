/*
 * Declares the inputs gathered for a sale (passenger names and birthday, date, product, fare),
 * plus prepareSale to send them and reset to clear them.
 */
package de.torvero.ticketing.amcon.sale.domain.repository

import de.torvero.ticketing.amcon.product.domain.model.Product
import de.torvero.ticketing.amcon.sale.domain.model.Fare
import java.util.Date

interface PrepareSaleRepository {
    fun prepareSale()

    fun reset()

    fun setBirthday(date: Date)

    fun setDate(date: Date)

    fun setFare(fare: Fare)

    fun setFirstName(name: String)

    fun setLastName(name: String)

    fun setProduct(product: Product)
}
