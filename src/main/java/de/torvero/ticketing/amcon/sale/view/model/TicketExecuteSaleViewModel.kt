/*
 * Merges the repository's prepare-sales State with its devalue option into one State of order and
 * devalue pairs for the view. The increase and decrease methods only forward to the repository,
 * and any new devalue emission re-runs the combination.
 */
package de.torvero.ticketing.amcon.sale.view.model

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.amcon.product.domain.model.Order
import de.torvero.ticketing.amcon.sale.domain.model.DevalueRequest
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

class TicketExecuteSaleViewModel(private val repository: SaleRepository) : RxViewModel() {

    val prepareSalesState = MutableLiveData<State<Pair<Order, Optional<DevalueRequest>>>>()

    init {
        launch {
            // Waits until both streams have emitted, then re-emits whenever either one changes.
            Flowable.combineLatest(
                repository.prepareSalesState(),
                repository.devalueState()
            ) { state, devalue ->
                state.mapDataIfPresent {
                    Pair(it, devalue)
                }
            }.subscribe {
                prepareSalesState.value = it
            }
        }
    }

    fun increaseDevalue() = repository.increaseDevalue()

    fun decreaseDevalue() = repository.decreaseDevalue()
}
