/*
 * Loads the fares for a route and shows each one next to an active multi-ticket already bought for
 * it, if there is one. load passes the route to the fare repository. It then combines the
 * repository's fare state with the purchased tickets, so a change in either source rebuilds the
 * pairing. The result reaches the View as a loading, idle or error state. All subscriptions share
 * one composite, which destroy disposes.
 */
package de.belsanex.busguide.routeselection.fare

import app.presenter.Presenter
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.RouteFare
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.product.domain.util.dateForNow
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import de.torvero.ticketing.amcon.sale.view.ui.util.isActive
import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import solid.optional.Optional

class FarePresenter(private val repository: FareCategoryRepository) : Presenter<FarePresenter.View>() {

    /**
     * Each load call adds its subscription here, and it stays active until destroy. A second load
     * call adds another subscription without ending the first.
     */
    private var disposables = CompositeDisposable()

    override fun destroy() {
        disposables.dispose()
        super.destroy()
    }

    fun load(route: Route, saleRepository: SaleRepository) {
        repository.setRoute(route)

        // combineLatest emits once both sources have emitted, and again whenever either emits, so
        // the pairing always uses the latest fares and the latest tickets.
        Flowables.combineLatest(repository.state, saleRepository.purchasedTickets()).map { pair ->
            val fares = pair.first
            val orders = pair.second

            // Taken once per emission, so every ticket in one pass is checked against the same
            // moment.
            val now = dateForNow()

            // Pairs each fare with an active multi-ticket already purchased for it, if there is one
            fares.map { businessArea ->
                val sortInfos = businessArea.second.map { fare ->
                    fare to Optional.of<PurchasedTicket>(orders.firstOrNull { order ->
                        order.ticket.sortExternalId == fare.ticketCode
                                && order.ticket.relationExternalId == fare.relationKeyId
                                && order.ticket.isMultiTicket
                                && order.isActive(now)
                    })

                }
                businessArea.first to sortInfos
            }

       }.map(State.Companion::idle)
        .startWith(Flowable.just(State.loading()))
        .onErrorReturn(State.Companion::error)
        .subscribe { state ->
            when (state) {
                is State.Loading -> view?.showLoading(true)
                is State.Idle -> {
                    view?.showLoading(false)
                    state.data.ifPresent { view?.showFares(it) }
                }
                is State.Error -> {
                    view?.showLoading(false)
                    // onErrorReturn ends the stream after this state, so later fare or ticket
                    // changes are no longer shown; a null message is shown as an empty string.
                    view?.showError(state.error.localizedMessage ?: "")
                }
            }
        }.addTo(disposables)
    }

    interface View : Presenter.View2 {
        fun showLoading(loading: Boolean)
        fun showFares(fareList: List<Pair<String, List<Pair<RouteFare, Optional<PurchasedTicket>>>>>)
        fun showError(error: String)
    }

}
