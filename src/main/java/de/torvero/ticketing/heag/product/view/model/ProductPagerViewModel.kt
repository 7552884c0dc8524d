/*
 * Holds a pager's product categories as a State of two lists of string-keyed product groups,
 * filled from the repository stream. Reload and category selection are passed straight to the
 * repository.
 */
package de.torvero.ticketing.heag.product.view.model

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.repository.ProductRepository

class ProductPagerViewModel(
  private val productRepository: ProductRepository
) : RxViewModel() {

  val state = MutableLiveData<
      State<Pair<
          List<Pair<String, List<Product>>>,
          List<Pair<String, List<Product>>>
      >>>()

  init {
    launch {
      productRepository
        .categories()
        .subscribe {
          state.value = it
        }
    }
  }

  /**
   * Results are not returned here; they reach state through the categories subscription started in
   * init.
   */
  fun reload() {
    productRepository.reload()
  }

  fun selectCategory(products: List<Product>) {
    productRepository.selectCategory(products)
  }
}
