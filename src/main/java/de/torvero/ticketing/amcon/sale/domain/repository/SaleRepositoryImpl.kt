package de.torvero.ticketing.amcon.sale.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import de.torvero.ticketing.amcon.core.domain.DataResponse
import de.torvero.ticketing.amcon.di.AmconApiSetting
import de.torvero.ticketing.amcon.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.amcon.payment.domain.util.isLogPay
import de.torvero.ticketing.amcon.product.domain.model.Order
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.product.domain.model.paymentNeedVerify
import de.torvero.ticketing.amcon.product.domain.model.Ticket
import de.torvero.ticketing.amcon.product.domain.repository.ProductRepository
import de.torvero.ticketing.amcon.sale.domain.model.DevalueRequest
import de.torvero.ticketing.amcon.sale.domain.model.DiscountRequest
import de.torvero.ticketing.amcon.sale.domain.model.ExecuteSaleRequest
import de.torvero.ticketing.amcon.sale.domain.model.PrepareSale
import de.torvero.ticketing.amcon.sale.domain.model.PrepareSaleRequest
import de.torvero.ticketing.amcon.sale.domain.webservice.SalesApi
import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.util.mapDataIfPresent
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

class SaleRepositoryImpl(
    private val api: SalesApi,
    private val apiSetting: AmconApiSetting,
    private val smartRoutingSetting: SmartRoutingSetting,
    private val paymentRepository: PaymentRepository,
    private val productRepository: ProductRepository,
    private val orderCacheProvider: OrderCacheProvider,
    private val userSessionRepository: UserSessionRepository,
    private val schedulerProvider: SchedulerProvider,
) : SaleRepository {

    /**
     * BehaviorRelay keeps the last prepared sale for new subscribers. Each new prepare replaces the
     * previous request through switchMap, so only the latest response is applied.
     */
    private val prepareAction = BehaviorRelay.create<PrepareSale>()
    private val loadOrderAction = PublishRelay.create<Unit>()
    private val ordersState = BehaviorRelay.create<State<List<PurchasedTicket>>>()
    private val orderState = BehaviorRelay.create<State<Order>>()
    private val increaseAction = PublishRelay.create<Unit>()
    private val decreaseAction = PublishRelay.create<Unit>()
    private val devalueState =
        BehaviorRelay.createDefault<Optional<DevalueRequest>>(Optional.empty())
    private val verifyAction = PublishRelay.create<String>()
    private val discountAction = BehaviorRelay.create<DiscountRequest>()
    private val discountState = PublishRelay.create<State<Order>>()

    init {
        /***
         * Load Orders from the Server
         */
        loadOrderAction
            .toFlowable(BackpressureStrategy.LATEST)
            .startWith(Flowable.just(Unit))
            .flatMap { ordersFromApi() }
            .share()
            .subscribe(ordersState)

        /***
         * Prepare Sale call the server and prepare a sales operation
         */
        prepareAction
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { sale: PrepareSale ->
                api
                    .prepareSale(request = PrepareSaleRequest(requestedSales = listOf(sale)))
                    .toFlowable()
                    .map { it.data.first().let { order -> order.copy(purchasedTickets = order.tickets?.map { mapToAmconPurchasedTicket(it, order) } ?: emptyList()) } }
                    .doOnNext {
                        // Only the first multi ticket of the prepared order seeds the devalue
                        // options. The valid date is taken from its validFrom value, and the count
                        // starts at 1. Without a multi ticket the options are cleared, so a stale
                        // request from an earlier sale cannot reach executeSales.
                        val multiTicket = it?.tickets?.find { ticket -> ticket.isMultiTicket }
                        devalueState.accept(
                            if (multiTicket != null) {
                                Optional.of(
                                    DevalueRequest(
                                        parentTicketGuid = multiTicket.id,
                                        amountValidating = 1,
                                        dateValid = multiTicket.validFrom,
                                    )
                                )
                            } else {
                                Optional.empty()
                            }
                        )
                    }
                    .map { State.idle(it) }
                    .onErrorReturn { State.error(it) }
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(Flowable.just(State.loading()))
            }
            .subscribe(orderState)

        /***
         * Increase the devalue value
         */
        increaseAction
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap {
                // Reads the current devalue value once and writes the mapped result back into the
                // same relay. take(1) is required: without it every write would feed back into
                // this chain and loop. An empty Optional passes through unchanged.
                devalueState
                    .toFlowable(BackpressureStrategy.LATEST)
                    .take(1)
                    .map { it.mapDataIfPresent(SaleRepositoryImplClosure3x1x1) }
            }
            .subscribe(devalueState)

        /***
         * Decrease the devalue value
         */
        decreaseAction
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap {
                // Mirror of the increase chain with its own mapping. The same take(1) rule applies
                // to avoid a feedback loop on devalueState.
                devalueState
                    .toFlowable(BackpressureStrategy.LATEST)
                    .take(1)
                    .map { it.mapDataIfPresent(SaleRepositoryImplClosure4x1x1) }
            }
            .subscribe(devalueState)

        /***
         * Redeem a discount code
         */
        discountAction
            .toFlowable(BackpressureStrategy.LATEST)
            .concatMap {
                // concatMap runs redemptions one at a time in request order, so a slow response
                // cannot be overtaken by a later code. Tickets priced at 0 cents are dropped from
                // the resulting order's purchased tickets.
                api.redeemDiscountCode(it)
                    .toFlowable()
                    .map { response -> response.data.first().let { order -> order.tickets.map { mapToAmconPurchasedTicket(it, order) }.filter { it.ticket.priceInCents > 0 }.let { order.copy(purchasedTickets = it) } } }
                    .map { State.idle(it) }
                    .onErrorReturn { State.error(it) }
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(Flowable.just(State.loading()))
            }
            .doOnNext {
                // Only a finished redemption replaces the prepared order. Loading and error states
                // stay on discountState, so a failed code keeps the previous order usable for
                // executeSales.
                if(it.isIdle) {
                    orderState.accept(it)
                }
            }
            .subscribe(discountState)
    }


    /***
     * Common mapping for ticket and product
     */
    private fun mapToAmconPurchasedTicket(
        ticket: Ticket,
        order: Order,
    ): PurchasedTicket {
        // Blocks the calling thread for each ticket that has a sortExternalId. A ticket without
        // one, or without a matching product, still maps, with a null product.
        val product = ticket.sortExternalId?.let {
            productRepository
                .product(id = it)
                .blockingFirst()
                .orNull()
        }
        return PurchasedTicket(ticket, product, order)
    }

    /**
     * Map order data to purchased tickets
     *
     * @param response order data
     * @return list of purchased tickets
     */
    private fun mapToTickets(
        response: DataResponse<Order>,
    ): List<PurchasedTicket> {
        // Flattens the tickets of every order into one list and then sorts it. An empty response
        // gives an empty list, which is still cached.
        return response
            .data
            .map { order -> order.tickets.map { ticket -> mapToAmconPurchasedTicket(ticket, order) } }
            .fold(emptyList<PurchasedTicket>()) { carry, last -> carry.toMutableList() + last }
            .sortedWith(SaleRepositoryImplMapToTicketsInlinedSortedByDescendingClosure<PurchasedTicket>())
    }

    /***
     * Execute api call for orders
     */
    private fun ordersFromApi(): Flowable<State<List<PurchasedTicket>>> {
        return api
            .orders()
            .toFlowable()
            .map {
                // The cache is written only on success. On error or while loading, the last cached
                // list is attached to the state, so a failed refresh still shows known tickets.
                val tickets = mapToTickets(it)
                orderCacheProvider
                    .cache(tickets = tickets)
                State.idle(data = tickets)
            }
            .onErrorReturn { State.error(it, orderCacheProvider.orders().blockingGet()) }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading(orderCacheProvider.orders().blockingGet())))
    }


    /***
     * Helper method to map the default payments api responses to one shared flowable
     */
    private fun wrapResponse(flowable: Flowable<DataResponse<Order>>): Flowable<State<PurchasedTicket>> {
        return flowable
            .map {
                val order = it.data.firstOrNull()
                val ticket = order?.tickets?.firstOrNull()
                if (order != null && ticket != null) {
                    State.idle(data = mapToAmconPurchasedTicket(ticket, order))
                } else {
                    State.idle()
                }
            }
            .doOnNext {
                // The follow-up runs on the main thread. For a ticket that needs payment
                // verification, the verification URL is pushed to getVerifyUrl. Otherwise the
                // orders are reloaded. The !! means such an order must carry urlToVerification. An
                // idle state without data triggers neither action.
                if (it.isIdle) {
                    AndroidSchedulers
                        .mainThread()
                        .createWorker()
                        .schedule {
                            // PSD II check
                            if(it.data.isPresent) {
                                val data = it.data.get()
                                if (data.paymentNeedVerify()) {
                                    verifyAction.accept(data.order.urlToVerification!!)
                                } else {
                                    loadOrders()
                                }
                            }
                        }
                }
            }
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading()))
    }

    /**
     * Cached orders
     *
     * @return tickets
     */
    override fun cachedOrders(): Flowable<State<List<PurchasedTicket>>> = orderCacheProvider
        .orders()
        .toFlowable()
        .map { State.idle(it) }
        .onErrorReturn { State.error(it, orderCacheProvider.orders().blockingGet()) }
        .compose(schedulerProvider.applySchedulers())
        .startWith(Flowable.just(State.loading()))

    override fun decreaseDevalue() {
        decreaseAction.accept(Unit)
    }

    /**
     * Devalue an order
     *
     * @param request devalue details
     * @return state of tickets
     */
    override fun devalue(request: DevalueRequest): Flowable<State<PurchasedTicket>> {
        return api
            .validateMultiTicket(request = request)
            .toFlowable()
            .compose { wrapResponse(it) }
    }

    /**
     * The state of the current devalue options
     *
     * @return nullable devalue request
     */
    override fun devalueState(): Flowable<Optional<DevalueRequest>> = devalueState
        .toFlowable(BackpressureStrategy.LATEST)
        .compose(schedulerProvider.applySchedulers())

    /**
     * Execute a sale
     *
     * @param deviceData additional device data
     * @return state of tickets
     */
    override fun executeSales(deviceData: String?): Flowable<State<PurchasedTicket>> {
        // Emits only after an idle prepared order and a present selected payment both exist.
        // Devalue is read once through take(1), so later increase or decrease calls do not rebuild
        // the request. Only the first complete request is executed; later idle orders or payment
        // changes do not trigger another execute call.
        return Flowable
            .combineLatest(
                orderState
                    .toFlowable(BackpressureStrategy.LATEST)
                    .filter { it.isIdle && it.data.isPresent }
                    .map { it.data.get() },
                paymentRepository
                    .selectedPayment()
                    .filter { it.isPresent }
                    .map { it.get() },
                devalueState()
                    .take(1),
                { order, payment, devalue ->
                    val redirectURL = if(payment.isLogPay()) {
                        "$SCHEME://${smartRoutingSetting.bundleIdentifier}/$PATH?$QUERY=${order.id}"
                    } else {
                        null
                    }
                    ExecuteSaleRequest(
                        orderId = order.id,
                        paymentMethodId = payment.id,
                        additionalData = deviceData,
                        devalueRequest = devalue.orNull(),
                        redirectURL = redirectURL,
                    )
                }
            )
            .take(1)
            .flatMap {
                api
                    .execute(request = it)
                    .toFlowable()
                    .compose { wrapResponse(it) }
            }
    }

    override val verifyUrl: Flowable<String>
        get() = verifyAction.toFlowable(BackpressureStrategy.LATEST)

    override fun increaseDevalue() {
        increaseAction.accept(Unit)
    }

    /**
     * Load orders (will trigger API request)
     *
     */
    override fun loadOrders() {
        loadOrderAction.accept(Unit)
    }

    /**
     * Load order
     *
     * @param id unique identifier of the order
     * @return state of the order
     */
    override fun orderById(id: String): Flowable<State<PurchasedTicket>> {
        // Makes a fresh API call, separate from ordersState, but it still refreshes the shared
        // cache. If no ticket matches the id, the Optional is empty.
        return ordersFromApi()
            .map { state ->
                state.mapData { data ->
                    if (data.isPresent) {
                        Optional.of<PurchasedTicket>(data.get().find { it.order.id == id })
                    } else {
                        Optional.empty()
                    }
                }
            }
    }

    /**
     *  Orders (mapes from ticket to order)
     *
     * @return state of tickets
     */
    override fun orders(): Flowable<State<List<PurchasedTicket>>> {
        return ordersState.toFlowable(BackpressureStrategy.LATEST)
    }

    /***
     * Prepare the remote order
     */
    override fun prepareSales(request: PrepareSale) {
        prepareAction.accept(request)
    }

    override fun prepareSalesState(): Flowable<State<Order>> {
        return orderState.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Orders (mapes from tickets to order)
     *
     * @return state of tickets
     */
    override fun purchasedTickets(): Flowable<List<PurchasedTicket>> {
        // Checks the login state only once. A logged-out or non-idle state yields an empty list,
        // or no emission at all when that state is not idle. Logged-in users get every orders
        // update that carries data.
        return userSessionRepository.loggedInState()
            .take(1)
            .filter { it.isIdle }
            .map { it.data.or(false) }
            .flatMap {
                if (it) {
                    orders()
                        .filter { it.data.isPresent }
                        .map { it.data.get() }
                } else {
                    Flowable.just(emptyList<PurchasedTicket>())
                }
            }
    }

    /***
     * Redeem a discount code and replace the orderState.
     * For direct results use 'redeemDiscountState' as
     * the result will be a transient response
     */
    override fun redeemDiscountCode(discountRequest: DiscountRequest) {
        discountAction.accept(discountRequest)
    }

    override fun redeemDiscountState(): Flowable<State<Order>> {
        return discountState.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Reset the current sale
     *
     */
    override fun reset() {
        // Clears only the devalue options. The prepared order in orderState is left as it is.
        devalueState.accept(Optional.empty())
    }

    companion object {
        const val SCHEME = "torvero"
        const val PATH = "paymentverified"
        const val QUERY = "id"
    }
}
