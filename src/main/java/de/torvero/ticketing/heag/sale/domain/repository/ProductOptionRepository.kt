/*
 * Declares the editable options of the product being bought: traveller first and last names by
 * index, a trip date, and streams of the current product and selected date.
 */
package de.torvero.ticketing.heag.sale.domain.repository

import de.torvero.ticketing.heag.product.domain.model.Product
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional
import java.util.Date

interface ProductOptionRepository {

    fun changeTravellerFirstName(index: Int, name: String)

    fun changeTravellerLastName(index: Int, name: String)

    fun productState(): Flowable<Product>

    fun selectDate(date: Date)

    fun selectedDate(): Flowable<Optional<Date>>
}
