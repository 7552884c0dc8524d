/*
 * Drives product selection. load pushes a child-ticket flag and a via text into a relay, and the
 * newest request becomes a repository query whose State of two product lists is published. A
 * separate subscription keeps the via texts current, while reload, selection and the session check
 * pass through to the repositories.
 */
package de.torvero.ticketing.heag.product.view.model

import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay3.PublishRelay
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import io.reactivex.rxjava3.core.BackpressureStrategy

class SelectProductViewModel(
  private val productRepository: ProductRepository,
  private val userSessionRepository: UserSessionRepository
) : RxViewModel() {

  val state = MutableLiveData<State<Pair<List<Product>, List<Product>>>>()
  val viaTexts = MutableLiveData<State<List<String>>>()

  // Load requests: (child tickets, via text)
  private val action = PublishRelay
    .create<Pair<Boolean, String>>()

  /**
   * LATEST keeps only the newest pending request when the consumer lags; switchMap drops
   * an earlier request once a newer one arrives, so only the newest answer is shown.
   */
  init {
    launch {
      action
        .toFlowable(BackpressureStrategy.LATEST)
        .switchMap {
          productRepository.products(it.first, it.second)
        }
        .subscribe {
          state.value = it
        }
    }

    launch {
      productRepository
        .viaTexts()
        .subscribe {
          viaTexts.value = it
        }
    }
  }

  /**
   * Only emits on the relay; a PublishRelay reaches just its current subscribers, which works here
   * because init subscribes during construction, before any call can arrive.
   */
  fun load(childTickets: Boolean, viaText: String) {
    action.accept(childTickets to viaText)
  }

  /**
   * New data from a reload has to come through the subscriptions started in init, since this call
   * returns nothing.
   */
  fun reload() {
    productRepository.reload()
  }

  fun selectProduct(product: Product) {
    productRepository.selectProduct(product)
  }

  /**
   * Reads the first logged-in state only; a state without data counts as logged out.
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
