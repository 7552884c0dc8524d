/*
 * Backs a favorites list: it mirrors the favorites stream into LiveData, deletes entries by their
 * position in that latest snapshot, and passes product lookups and selection on to the product
 * repository.
 */
package de.torvero.ticketing.heag.product.view.model

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.repository.FavoriteRepository
import de.torvero.ticketing.heag.product.domain.repository.ProductRepository

class FavoriteListViewModel(
  private val productRepository: ProductRepository,
  private val favoriteRepository: FavoriteRepository
) : RxViewModel() {

  val favorites = MutableLiveData<List<Product>>()

  init {
    launch {
      favoriteRepository
        .favorites()
        .subscribe {
          favorites.value = it
        }
    }
  }

  /**
   * The position is checked against the last emitted list, so position 3 with three favorites
   * shown returns without deleting anything.
   */
  fun deletePosition(position: Int) {
    val products = favorites.value ?: emptyList()
    if (products.size <= position) return
    favoriteRepository.delete(products[position])
  }

  fun load(
    product: Product,
    render: (State<Product>) -> Unit
  ) {
    // Each call starts its own subscription, and its results go to the caller's render callback
    // rather than to LiveData.
    launch {
      productRepository
        .findProduct(product)
        .subscribe(render)
    }
  }

  fun select(product: Product) {
    productRepository.selectProduct(product)
  }
}
