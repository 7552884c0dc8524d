/*
 * Backs the multi ticket devalue screen: construction resets the repository's devalue data, then
 * mirrors the count and the latest ticket and date pair into LiveData. UI actions forward date
 * changes and count steps to the repository, and devalue publishes each State of the request in
 * devalueState.
 */
package de.torvero.ticketing.amcon.sale.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepository
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State

import io.reactivex.rxjava3.kotlin.Flowables

import java.util.Date

class MultiTicketDevalueViewModel(
    private val repository: MultiTicketRepository
) : RxViewModel() {

    val countState = MutableLiveData<Int>()
    val state = MutableLiveData<Pair<PurchasedTicket, Date>>()
    val devalueState = MutableLiveData<State<PurchasedTicket>>()

    init {
        repository.resetDevalue()
        launch {
            repository.getCountState().subscribe {
                countState.setValue(it)
            }
        }
        launch {
            // combineLatest emits nothing until both the ticket and the date stream have produced
            // a value, then emits again on every change of either.
            Flowables.combineLatest(repository.getTicketState(), repository.getDateState()).subscribe {
                state.setValue(it)
            }
        }
    }

    fun onDateChanged(date: Date) = repository.setDate(date)

    fun increase() = repository.increaseAmount()

    fun decrease() = repository.decreaseAmount()

    fun devalue() {
        launch {
            repository.devalue().subscribe {
                devalueState.setValue(it)
            }
        }
    }
}
