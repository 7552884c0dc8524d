/*
 * Declares product lookups as Flowable streams: categories paired with their products and wrapped
 * in State, single products found by fare, id, or category and title, and a reload trigger.
 */
package de.torvero.ticketing.amcon.product.domain.repository

import de.torvero.ticketing.amcon.product.domain.model.Product
import de.torvero.ticketing.amcon.sale.domain.model.Fare
import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

interface ProductRepository {

  fun categories(): Flowable<State<List<Pair<String, List<Product>>>>>
  fun product(fare: Fare): Flowable<Optional<Product>>
  fun product(id: String): Flowable<Optional<Product>>
  /**
   * Unlike the other lookups, this one emits Product directly rather than Optional.
   */
  fun product(category: String, title: String): Flowable<Product>
  fun reload(category: String?, fromCache: Boolean)
}
