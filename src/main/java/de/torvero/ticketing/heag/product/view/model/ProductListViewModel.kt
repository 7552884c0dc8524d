/*
 * Exposes the repository's other-products stream as LiveData for a list screen. It passes reload
 * and selection on to the product repository and answers one-off session checks.
 */
package de.torvero.ticketing.heag.product.view.model

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository

class ProductListViewModel(
  private val productRepository: ProductRepository,
  private val userSessionRepository: UserSessionRepository
) : RxViewModel() {

  val products = MutableLiveData<List<Product>>()

  init {
    launch {
      productRepository
        .otherProducts()
        .subscribe {
          products.value = it
        }
    }
  }

  /**
   * Returns nothing; refreshed products can only arrive through the subscription started in init.
   */
  fun reload() {
    productRepository.reload()
  }

  fun selectProduct(product: Product) {
    productRepository.selectProduct(product)
  }

  /**
   * Takes only the first logged-in state and then completes; a state without data is reported as
   * false.
   */
  fun checkSession(loggedIn: (Boolean) -> Unit) {
    launch {
      userSessionRepository
        .loggedInState()
        .take(1)
        .map { it.data.or(false) }
        .subscribe(loggedIn)
    }
  }
}
