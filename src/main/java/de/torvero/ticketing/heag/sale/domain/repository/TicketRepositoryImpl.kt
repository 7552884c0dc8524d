/*
 * Builds one shared stream of ticket states. The first subscription and each reload() call merge
 * the local cache with the server's products, write the result back to the cache, and fill each
 * sale's texts from resource content. Each load first emits a loading state holding the cached
 * tickets. It then emits idle states as resources change, or an error state if that load fails.
 */
package de.torvero.ticketing.heag.sale.domain.repository

import com.jakewharton.rxrelay3.PublishRelay
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.product.domain.repository.ResourceRepository
import de.torvero.ticketing.heag.sale.domain.model.Ticket
import de.torvero.ticketing.heag.sale.domain.webservice.ShopApi
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Flowables

class TicketRepositoryImpl(
    private val api: ShopApi,
    private val resourceRepository: ResourceRepository,
    private val ticketCacheProvider: TicketCacheProvider,
    private val schedulerProvider: SchedulerProvider,
) : TicketRepository {

    /**
     * Reload signals only take effect while state has a subscriber, because the relay replays
     * nothing.
     */
    private val reloadAction = PublishRelay.create<Unit>()

    /**
     * Runs once per reload signal. The cached tickets for the loading state are read, blocking,
     * when this method is called.
     */
    private fun loadTickets(unit: Unit): Flowable<State<List<Ticket>>> {
        val resourcesFlow = resourceRepository
            .resources()

        // The zip waits for both the cache and the server. If either fails, the write-back is
        // skipped and the cache alone is used.
        val cachedAndActive = Single.zip(
            ticketCacheProvider.cache(),
            api.myProducts()
        ) { cachesTicket, tickets ->
            mergeTicket(cachesTicket, tickets)
                .sortedByDescending { it.timeOfPurchase }
        }
            .doOnSuccess { ticketCacheProvider.cache(it) }
            .onErrorResumeNext { ticketCacheProvider.cache() }
            .toFlowable()

        // combineLatest emits again whenever resources emit and reuses the latest ticket list, so
        // text changes are applied without fetching again.
        return Flowables.combineLatest(resourcesFlow, cachedAndActive)
            .map { (resources, tickets) ->
                tickets
                    .map { ticket ->
                        ticket.copy(sales = ticket
                            .sales
                            .map { product ->
                                product.copy(
                                    groupName = resourceRepository
                                        .contentById(
                                            resources,
                                            product.groupNameResourceId
                                        ),
                                    productName = resourceRepository
                                        .contentById(
                                            resources,
                                            product.productNameResourceId
                                        ),
                                    productDetail = resourceRepository
                                        .contentById(
                                            resources,
                                            product.productDetailResourceId
                                        ),
                                    productHint = resourceRepository
                                        .contentById(
                                            resources,
                                            product.productHintResourceId
                                        )
                                )
                            }
                            .filter { it.isRefund == false && it.isRefunded == false }
                        )
                    }.filter { it.sales.isNotEmpty() }

            }
            .map { State.idle(it) }
            .compose(schedulerProvider.applySchedulers())
            .onErrorReturn { State.error(it) }
            .startWith(Flowable.just(State.loading(ticketCacheProvider.cache().blockingGet())))
    }

    // Active tickets replace cached ones with the same id; active tickets not yet cached are appended.
    private fun mergeTicket(
        cachedTickets: List<Ticket>,
        activeTickets: List<Ticket>
    ): List<Ticket> {
        // Example: cached ids [1, 2] and active ids [2, 3] give [1, active 2, 3] before the list
        // is sorted by purchase time.
        val mergedTickets = cachedTickets.map { oldTicket ->
            activeTickets.find { it.id == oldTicket.id } ?: oldTicket
        } + activeTickets.filter { newTicket ->
            cachedTickets.none { it.id == newTicket.id }
        }

        return mergedTickets
    }

    override fun reload() = reloadAction.accept(Unit)

    /**
     * startWith triggers the first load without a reload call. flatMap keeps earlier loads running
     * alongside new ones. share lets all subscribers use one upstream, and LATEST keeps only the
     * newest pending reload.
     */
    private val state = reloadAction
        .toFlowable(BackpressureStrategy.LATEST)
        .startWith(
            Flowable.just(Unit)
        )
        .flatMap(this::loadTickets)
        .share()

    override fun tickets() = state
}
