package de.torvero.ticketing.amcon.product.domain.repository

import de.torvero.ticketing.amcon.product.domain.model.Product
import de.torvero.ticketing.amcon.sale.domain.model.Fare
import de.torvero.ticketing.core.rx.State
import i.b.e0.b.g_2
import q.b.a

interface ProductRepository {

  /**
   * Each pair couples a category name with its products, wrapped in a loading state.
   */
  fun categories(): g_2<State<List<Pair<String, List<Product>>>>>
  fun product(fare: Fare): g_2<a<Product>>
  fun product(id: String): g_2<a<Product>>
  fun product(category: String, title: String): g_2<Product>
  /**
   * fromCache chooses between cached data and a fresh load for that category.
   */
  fun reload(category: String, fromCache: Boolean)
}
