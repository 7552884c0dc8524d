/*
 * Loads valid and invalid tickets and single orders from TicketApi and exposes each as a Flowable
 * of State values: loading, then idle with data, or error. Load requests enter through two relays,
 * and the pipelines built in init turn each request into state emissions that are stored in
 * BehaviorRelays, which subscribers read. Valid tickets and orders are requested with ETag
 * headers; on NotModified the persisted response is used instead. Multi tickets in a valid
 * response are reconciled against cached or freshly fetched orders before being returned. clear()
 * wipes the in-memory caches, the persisted caches and the stored tags.
 */
package de.torvero.ticketing.taf.ticket.domain

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import de.torvero.ticketing.core.rx.FlowableSingleCache
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.util.mapDataIfPresent
import de.torvero.ticketing.kit.core.error.ApiException
import de.torvero.ticketing.taf.cache.ETagProvider
import de.torvero.ticketing.taf.cache.OrderETagProvider
import de.torvero.ticketing.taf.core.error.model.TafServerError
import de.torvero.ticketing.taf.payment.domain.model.OrderResponse
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.payment.domain.model.isMultiTicket
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class TicketRepositoryImpl(
    private val api: TicketApi,
    private val validETagProvider: ETagProvider,
    private val validCacheProvider: TicketCacheProvider,
    private val orderCacheProvider: OrderCacheProvider,
    private val orderETagProvider: OrderETagProvider,
    private val schedulerProvider: SchedulerProvider
) : TicketRepository {

    /**
     * Carries no value; each accept starts one valid-ticket load. The invalid relay instead keeps
     * the last requested paging offset, so loadInvalidTickets can compute the next offset from it.
     */
    private val loadValidAction = PublishRelay.create<Unit>()
    private val loadInvalidAction = BehaviorRelay.create<Int>()

    /**
     * BehaviorRelays replay the latest State, so a late subscriber at once gets the last list,
     * loading or error state.
     */
    private val validState = BehaviorRelay.create<State<List<OrderTicket>>>()
    private val invalidState = BehaviorRelay.create<State<List<OrderTicket>>>()

    /**
     * Response caches are cleared whenever a load is triggered and whenever a request fails, so a
     * trigger always reaches the network.
     */
    private val validCache = FlowableSingleCache.create<TicketResponse>()
    private val invalidCache = FlowableSingleCache.create<TicketResponse>()

    init {
        // concatMap runs invalid-ticket loads one after another, so a load-more page is appended
        // only after the previous page has finished. LATEST keeps only the newest pending offset
        // when requests pile up.
        loadInvalidAction.toFlowable(BackpressureStrategy.LATEST)
            .doOnNext {
                invalidCache.clearCache()
            }.concatMap { offset ->
                invalidCache.clearCache()
                // The current list is read when concatMap begins this offset, not when the request
                // was made. It falls back to an empty list if there is no state yet or the state
                // holds no data.
                val list = invalidState.value?.data?.or(emptyList()) ?: emptyList()
                getInvalidTickets(offset)
                    .map {
                        // Offset 0 replaces the list; any other offset appends the page and drops
                        // duplicates while keeping first-occurrence order. For example, the
                        // existing list [A, B] plus the page [B, C] gives [A, B, C].
                        if (offset == 0)
                            State.idle(it)
                        else
                            State.idle((list.toMutableList() + it).toSet().toList())
                    }
                    .compose(schedulerProvider.applySchedulers())
                    .onErrorReturn {
                        // The error is turned into a State inside the inner stream, so the outer
                        // relay subscription survives and later triggers still load.
                        State.error<List<OrderTicket>>(it)
                    }.startWith(
                        Flowable.just(State.loading())
                    )
            }
            .subscribe(invalidState)

        // flatMap lets overlapping valid loads run concurrently, each emitting its own loading and
        // result states into validState.
        loadValidAction
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnNext {
                validCache.clearCache()
            }.flatMap {
                getValidTickets()
                    .map {
                        State.idle<List<OrderTicket>>(it)
                    }.compose(schedulerProvider.applySchedulers())
                    .onErrorReturn {
                        State.error<List<OrderTicket>>(it)
                    }.startWith(
                        Flowable.just(State.loading())
                    )
            }.subscribe(validState)
    }

    /**
     * Without autoLoading, a subscriber sees only the replayed last state and loads triggered
     * elsewhere.
     */
    override fun validTickets(autoLoading: Boolean) =
        validState
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnSubscribe {
                // Tickets are loaded on subscription, not on start
                if (autoLoading) {
                    loadValidTickets()
                }
            }

    /**
     * Each new subscription triggers loadInvalidTickets with the interface's default loadMore
     * argument.
     */
    override fun invalidTickets() =
        invalidState
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnSubscribe { loadInvalidTickets() }

    override fun loadValidTickets() {
        loadValidAction.accept(Unit)
    }

    /**
     * The page offset advances by 20 per load-more, for example 0, then 20, then 40. Any call
     * without loadMore resets it to 0, and the invalid pipeline then replaces the list.
     */
    override fun loadInvalidTickets(loadMore: Boolean) {
        loadInvalidAction.accept(
            (loadInvalidAction.value ?: 0).let {
                if (loadMore) it + 20
                else 0
            }
        )
    }

    /**
     * The persisted order is used only if one exists and reload is false; otherwise the order is
     * fetched, which also refreshes the persisted order and its ETag.
     */
    override fun orderById(id: String, reload: Boolean) =
        if (orderCacheProvider.hasCache(id) && !reload) {
            orderCacheProvider.orderById(id)
                .toFlowable()
                .map { optional ->
                    optional.mapDataIfPresent(TicketRepositoryImplOrderByIdClosure1x1).or(emptyList())
                }
        } else {
            getOrderById(id)
        }.map {
            State.idle<List<OrderTicket>>(it)
        }.compose(schedulerProvider.applySchedulers())
            .onErrorReturn {
                State.error<List<OrderTicket>>(it)
            }
            .startWith(
                Flowable.just(State.loading())
            )

    /**
     * Always fetches from the network, bypassing the persisted order.
     */
    override fun purchasedOrder(id: String) =
        getOrderById(id)
            .map {
                State.idle<List<OrderTicket>>(it)
            }.compose(schedulerProvider.applySchedulers())
            .onErrorReturn {
                // A successfully devalued multi ticket is answered with an EMPTY error
                if (it is TafServerError && "EMPTY" == it.error.errorType) {
                    State.idle<List<OrderTicket>>()
                } else {
                    State.error<List<OrderTicket>>(it)
                }
            }.startWith(
                Flowable.just(State.loading())
            )

    /**
     * Single.just evaluates its argument right away, so the cached response is read, and
     * cachedTickets blocks, at call time rather than on subscription.
     */
    override fun cachedValidTickets() =
        Single.just(
            validCacheProvider
                .tickets()
                .cachedTickets(true)
        )

    /**
     * Only caches and tags are cleared; the state relays keep their last emitted State.
     */
    override fun clear() {
        validCache.clearCache()
        invalidCache.clearCache()

        validCacheProvider.clear()
        orderCacheProvider.clear()
        orderETagProvider.clear()
        validETagProvider.clear()
    }

    /**
     * For each order, every ticket without a multi-ticket VRR part passes through unchanged. Each
     * multi ticket is replaced by its counterpart from the cached order, or from a freshly fetched
     * order when nothing is cached. Each order's tickets are then enriched by mapping, and the
     * per-order lists are concatenated.
     */
    private fun TicketResponse.checkTickets(): Flowable<List<OrderTicket>> =
        if (ordersResult.isEmpty()) {
            Flowable.just(emptyList())
        } else {
            Flowable.fromIterable(ordersResult)
                .flatMap { orderResponse ->
                    Flowable.just(orderResponse.tickets)
                        .flatMap { tickets ->
                            Flowable.fromIterable(tickets)
                                .flatMapSingle { ticket ->
                                    ticket.vrrTicket?.let { vrrTicket ->
                                        if (vrrTicket.isMultiTicket()) {
                                            orderCacheProvider.orderById(orderResponse.id)
                                                .flatMap { optional ->
                                                    if (optional.isPresent)
                                                        optional.get().checkMultiTicket(
                                                            ticket,
                                                            orderResponse.id
                                                        )
                                                    else getOrderById(orderResponse.id)
                                                        .flatMapSingle { list ->
                                                            list.firstOrNull { it.vrrTicket?.productId == ticket.vrrTicket?.productId }
                                                                .let {
                                                                    // A fetched ticket matches by productId; if no
                                                                    // ticket matches, the original ticket is kept.
                                                                    if (it != null) Single.just(it)
                                                                    else Single.just(ticket)
                                                                }
                                                        }.firstOrError()
                                                }
                                        } else
                                            Single.just(ticket)
                                    } ?: Single.just(ticket)

                                }
                        }.toList()
                        .map {
                            it.mapping(orderResponse)
                        }.toFlowable()
                }.toList()
                .toFlowable()
                .map {
                    it.fold(emptyList()) { acc, list -> acc + list }
                }
        }

    /**
     * With valid, each order's tickets come from the persisted order and are enriched by mapping.
     * Without valid, every order emits the whole response's tickets, and the final toSet removes
     * the repeats. For example, two orders holding [A] and [B] give [A, B, A, B], which becomes
     * [A, B]. blockingGet blocks the calling thread.
     */
    private fun Single<TicketResponse>.cachedTickets(valid: Boolean) =
        flatMap {
            Flowable.fromIterable(it.ordersResult)
                .flatMapSingle { item ->
                    if (!valid) {
                        Single.just(it.ordersResult.map { it.tickets }.fold(emptyList()) { acc, list -> acc + list })
                    } else
                        orderCacheProvider.orderById(item.id)
                            .map { optional ->
                                optional.mapDataIfPresent(TicketRepositoryImplCachedTicketsClosure1x1x3x1)
                                    .or(emptyList()).mapping(item)
                            }
                }.toList()
                .map {
                    it.fold(emptyList<OrderTicket>())
                    { acc, list -> acc + list }
                }.map { it.toSet().toList() }
        }.blockingGet()

    /**
     * If every ticket in the cached order has the same devalue value as the given ticket, the
     * order is fetched again and the ticket with the same productId is taken, falling back to the
     * given ticket. If any ticket in the cached order differs, the given ticket is returned as it
     * is.
     */
    private fun OrderResponse.checkMultiTicket(ticket: OrderTicket, orderId: String) =
        tickets.firstOrNull { it.vrrTicket?.devalue != ticket.vrrTicket?.devalue }
            .let {
                if (it == null)
                    getOrderById(orderId)
                        .flatMapSingle { list ->
                            list.firstOrNull { it.vrrTicket?.productId == ticket.vrrTicket?.productId }
                                .let {
                                    if (it != null) Single.just(it)
                                    else Single.just(ticket)
                                }
                        }.firstOrError()
                else
                    Single.just(ticket)
            }

    /**
     * Requests a page of 20 tickets starting at offset. A missing body throws inside map, and that
     * error reaches onErrorReturn in the init pipeline as an error state.
     */
    private fun getInvalidTickets(offset: Int) =
        api
            .invalidTickets(offset, 20)
            .map {
                it.body()!!
            }
            .toFlowable()
            .compose(invalidCache.cache(1))
            .doOnError {
                invalidCache.clearCache()
            }
            .map { it.mappingToTickets() }

    /**
     * On a fresh response, the body and its ETag are persisted before mapping. On NotModified, the
     * persisted response stands in for the network result. Either way the result then goes through
     * checkTickets.
     */
    private fun getValidTickets() =
        api
            .validTickets(validETagProvider.header())
            .doOnSuccess {
                validCacheProvider.cache(it.body()!!)
                validETagProvider.saveTag(it)
            }
            .map {
                it.body()!!
            }
            .onErrorResumeNext {
                if (it is ApiException.NotModified)
                    validCacheProvider.tickets()
                else
                    Single.error(it)
            }
            .toFlowable()
            .compose(validCache.cache(1))
            .doOnError {
                validCache.clearCache()
            }.flatMap {
                it.checkTickets()
            }

    /**
     * Both paths yield an Optional, because the persisted lookup on NotModified returns one. The
     * final map turns an absent order into an empty ticket list.
     */
    private fun getOrderById(orderId: String) =
        api
            .orderById(orderETagProvider.header(orderId), orderId)
            .doOnSuccess {
                it.body()!!
                    .run {
                        orderCacheProvider.cache(this)
                        orderETagProvider.saveTag(it)
                    }
            }
            .map {
                solid.optional.Optional.of(it.body()!!)
            }
            .onErrorResumeNext {
                if (it is ApiException.NotModified)
                    orderCacheProvider.orderById(orderId)
                else Single.error(it)
            }
            .toFlowable()
            .map { optional ->
                optional.mapDataIfPresent(TicketRepositoryImplGetOrderByIdClosure4x1)
                    .or(emptyList())
            }

    /**
     * Concatenates the tickets of all orders in response order.
     */
    private fun TicketResponse.mappingToTickets() =
        ordersResult
            .map { order ->
                order.mappingToTickets()
            }.fold(emptyList<OrderTicket>()) { acc, list -> acc + list }

    /**
     * Copies each ticket with the order's id, purchase data and payment. raeumlicheGueltigkeit is
     * taken from the order's ticket with the same productId, or set to null if none matches.
     * Tickets without a VRR part keep it null and get only the top-level orderId.
     */
    private fun List<OrderTicket>.mapping(orderResponse: OrderResponse) =
        map { ticket ->
            ticket.copy(
                vrrTicket = ticket.vrrTicket?.copy(
                    raeumlicheGueltigkeit = orderResponse.tickets.firstOrNull {
                        it.vrrTicket?.productId == ticket.vrrTicket.productId
                    }?.vrrTicket?.raeumlicheGueltigkeit,
                    purchased = orderResponse.purchased,
                    orderId = orderResponse.id,
                    payment = orderResponse.payment
                ),
                orderId = orderResponse.id
            )
        }

    companion object {
        private const val DEFAULT_LIMIT = 20
        private const val DEFAULT_OFFSET = 0
    }
}
