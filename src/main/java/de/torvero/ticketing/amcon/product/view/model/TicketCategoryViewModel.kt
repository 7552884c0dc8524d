/*
 * Joins the product categories with the purchased tickets and publishes the result as a State
 * through LiveData, recomputed whenever either source emits. The other methods only trigger
 * repository work or read the session.
 */
package de.torvero.ticketing.amcon.product.view.model

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.product.domain.repository.ProductRepository
import de.torvero.ticketing.amcon.product.domain.util.dateForNow
import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepository
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import de.torvero.ticketing.amcon.sale.view.ui.util.isActive
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

/**
 * The catalogue by category: each product title is paired with the user's active multi-ticket of
 * that product, if there is one.
 */
class TicketCategoryViewModel(
    private val productRepository: ProductRepository,
    private val saleRepository: SaleRepository,
    private val multiTicketRepository: MultiTicketRepository,
    private val userSessionRepository: UserSessionRepository
) : RxViewModel() {

    /**
     * Outer pairs are a category and its products; inner pairs are a product's filter2 and its
     * matching ticket.
     */
    val state = MutableLiveData<State<List<Pair<String, List<Pair<String, Optional<PurchasedTicket>>>>>>>()

    init {
        launch {
            // combineLatest waits for one value from each source, then recombines on every later
            // value from either.
            Flowable.combineLatest(
                productRepository.categories(),
                saleRepository.purchasedTickets()
            ) { categories, tickets ->
                categories.mapDataIfPresent { list ->
                    list.map { (category, products) ->
                        category to products.map { product ->
                            product.filter2 to Optional.of<PurchasedTicket>(tickets.firstOrNull {
                                // Now is taken at each recombination, so a ticket that expires in
                                // between counts as active until a source emits again; among
                                // several matches, the first in list order wins.
                                it.ticket.isMultiTicket && it.product?.ticketCode == product.ticketCode &&
                                    it.isActive(dateForNow())
                            })
                        }
                    }
                }
            }.subscribe { state.value = it }
        }
    }

    fun load(category: String?) = productRepository.reload(category, true)

    fun reload(category: String?) {
        productRepository.reload(category, false)
        saleRepository.loadOrders()
    }

    fun checkSession(onResult: (Boolean) -> Unit) = launch {
        // Waits for the first idle login state and reports it once, with false when that state
        // carries no value.
        userSessionRepository.loggedInState()
            .filter { it.isIdle }
            .take(1)
            .subscribe { onResult(it.data.or(false)) }
    }

    fun showMultiTicket(ticket: PurchasedTicket) = multiTicketRepository.select(ticket)
}
