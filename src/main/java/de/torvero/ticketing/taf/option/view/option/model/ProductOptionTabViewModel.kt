/*
 * Holds the selected product, a validation flag and the add-to-basket state for an option tab. The
 * private `load` relay holds the current tariff flag. Product selection or `validConfig` sets it.
 * It chooses which half of the repository's validation pair reaches `validation`, and
 * `addToBasket` sends its latest value to the basket repository.
 */
package de.torvero.ticketing.taf.option.view.option.model

import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay3.BehaviorRelay
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.option.domain.repository.ProductOptionRepository
import de.torvero.ticketing.taf.product.domain.model.Product
import de.torvero.ticketing.taf.product.domain.model.isTariff
import io.reactivex.rxjava3.core.BackpressureStrategy

class ProductOptionTabViewModel(
        private val productOptionRepository: ProductOptionRepository,
        private val basketRepository: BasketRepository
) : RxViewModel() {
    val product = MutableLiveData<Product>()

    val validation = MutableLiveData<Boolean>()


    val addToBasketState: MutableLiveData<State<Boolean>> = MutableLiveData()

    /**
     * A BehaviorRelay replays its latest value to new subscribers, so later readers see the last
     * flag without waiting.
     */
    private val load = BehaviorRelay.create<Boolean>()

    init {
        launch {
            load
                    .toFlowable(BackpressureStrategy.LATEST)
                    .flatMap {
                        productOptionRepository
                                .validationState
                                .map { r ->
                                    if (it) r.first else r.second
                                }
                    }
                    .subscribe {
                        validation.value = it
                    }
        }

        launch {
            productOptionRepository
                    .selectProduct()
                    .subscribe { p ->
                        product.value = p

                        // Two options set the flag to true, and one option uses that option's
                        // `isTariff`; any other count leaves the relay unchanged.
                        if (p.options.size == 2) {
                            load.accept(true)
                        } else if (p.options.size == 1) {
                            load.accept(p.options.first().isTariff)
                        }
                    }
        }
    }

    fun addToBasket() {
        launch {
            // `take(1)` reads only the current flag, or waits for the first one if none has been
            // set yet. Every state that the basket call emits is then published.
            load
                    .toFlowable(BackpressureStrategy.LATEST)
                    .take(1)
                    .flatMap {
                        basketRepository.addToBasket(it)
                    }
                    .subscribe {
                        addToBasketState.value = it
                    }
        }
    }

    fun validConfig(isTariff: Boolean) {
        load.accept(isTariff)
    }
}
