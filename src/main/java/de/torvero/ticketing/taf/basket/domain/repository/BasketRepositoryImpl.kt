/*
 * Keeps the server basket in one relay that every stream reads, and sends every change the same
 * way. load waits for a session token and emits a loading state that holds the previous data. It
 * then calls the basket API and pushes the answer into the relay, or an error that still holds the
 * old data. The readers turn that relay into items paired with catalogue products, a total price
 * text and related products looked up one by one. The requests map remembers the last request per
 * product id so the quantity steps can send it again. Resetting the basket empties that map.
 */
package de.torvero.ticketing.taf.basket.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.basket.domain.model.BasketItem
import de.torvero.ticketing.taf.basket.domain.model.BasketRequest
import de.torvero.ticketing.taf.basket.domain.model.BasketResponse
import de.torvero.ticketing.taf.basket.domain.model.BikeBoxConfig
import de.torvero.ticketing.taf.basket.domain.model.DayConfig
import de.torvero.ticketing.taf.basket.domain.model.PersonConfig
import de.torvero.ticketing.taf.basket.domain.model.ProductConfig
import de.torvero.ticketing.taf.basket.domain.model.ProductIdConfig
import de.torvero.ticketing.taf.basket.domain.model.PunchConfig
import de.torvero.ticketing.taf.basket.domain.model.RegionConfig
import de.torvero.ticketing.taf.basket.domain.model.TarifgebietConfig
import de.torvero.ticketing.taf.basket.domain.model.WabeConfig
import de.torvero.ticketing.taf.basket.domain.webservice.BasketApi
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxOption
import de.torvero.ticketing.taf.option.domain.model.ProductConfigState
import de.torvero.ticketing.taf.option.domain.model.data
import de.torvero.ticketing.taf.option.domain.model.pairData
import de.torvero.ticketing.taf.option.domain.repository.ProductOptionRepository
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.product.domain.model.Product
import de.torvero.ticketing.taf.product.domain.model.ProductConfigType
import de.torvero.ticketing.taf.product.domain.model.StationConfig
import de.torvero.ticketing.taf.product.domain.model.TariffRegion
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig
import de.torvero.ticketing.taf.product.domain.model.isStartWabe
import de.torvero.ticketing.taf.product.domain.model.isStartZone
import de.torvero.ticketing.taf.product.domain.model.isStopWabe
import de.torvero.ticketing.taf.product.domain.model.isStopZone
import de.torvero.ticketing.taf.product.domain.repository.ProductRepository
import io.reactivex.rxjava3.core.BackpressureStrategy.LATEST
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import solid.optional.Optional
import java.util.Date

/**
 * The customer's basket as the server keeps it (basket/v1), each item paired with its catalogue
 * product. Products are put in with the configuration chosen in the option screens.
 */
class BasketRepositoryImpl(
    private val api: BasketApi,
    internal val optionRepository: ProductOptionRepository,
    private val productRepository: ProductRepository,
    private val orderTicketRepository: OrderTicketRepository,
    private val userSessionRepository: UserSessionRepository,
    private val schedulerProvider: SchedulerProvider
) : BasketRepository {

    /**
     * Holds the latest basket state; a new subscriber gets the last value at once, so state and
     * totalPrice always show the same basket.
     */
    private val basket = BehaviorRelay.create<State<BasketResponse>>()
    /**
     * Starts with an empty Optional, so reorderId emits at once even before setReorderId is
     * called.
     */
    private val reorderIdAction = BehaviorRelay.createDefault(Optional.empty<String>())

    // The request each product was last put in with, sent again with other quantities.
    private val requests = mutableMapOf<String, BasketRequest>()

    /**
     * When the relay has no value yet, the first subscriber triggers a GET of the basket; later
     * subscribers reuse the relay's value. switchMap drops an unfinished product lookup when a
     * newer basket state arrives, so an outdated pairing is never emitted after a newer one. The
     * data is then mapped with BasketRepositoryImplStateClosure1x1.
     */
    override val state: Flowable<State<List<Pair<Optional<Product>, BasketItem>>>>
        get() = basket.toFlowable(LATEST)
            .doOnSubscribe { if (!basket.hasValue()) load(api.getBasket()).subscribe() }
            .switchMap { state -> withProducts(state) }
            .map { it.mapDataIfPresent(BasketRepositoryImplStateClosure1x1(this)) }

    /**
     * Only states carrying data count, so a first load without earlier data emits nothing here; a
     * basket without a total price gives the empty string.
     */
    override val totalPrice: Flowable<String>
        get() = basket.toFlowable(LATEST)
            .filter { it.data.isPresent }
            .map { it.data.get().totalPrice?.text ?: "" }

    /**
     * Rebuilt on every basket state from the ids BasketRepositoryImplRelatedProductStateClosure1x1
     * picks out of the current items; they are looked up one at a time in order, and ids the
     * catalogue lacks are dropped. For example, three ids with one unknown give a list of two
     * products, carrying the same status as the basket state.
     */
    override val relatedProductState: Flowable<State<List<Product>>>
        get() = state.switchMap { state ->
            val related = state.data.or(emptyList()).let(BasketRepositoryImplRelatedProductStateClosure1x1)
            // With no related ids the answer is an empty list at once, still with the basket
            // state's status.
            if (related.isEmpty()) Flowable.just(state.to(emptyList<Product>()))
            else Flowable.fromIterable(related)
                .concatMap { productRepository.productById(it.id).take(1) }
                .filter { it.isPresent }
                .map { it.get() }
                .toList()
                .toFlowable()
                .map { state.to(it) }
        }

    // Pairs every item with its product from the catalogue (empty when the catalogue lacks it).
    private fun withProducts(state: State<BasketResponse>): Flowable<State<List<Pair<Optional<Product>, BasketItem>>>> {
        // Absent data, as in a first load or an error without an earlier basket, is treated like
        // an empty basket.
        val items = state.data.map { it.basketItems }.or(emptyList())
        if (items.isEmpty()) return Flowable.just(state.to(emptyList()))
        // concatMap keeps the server's item order, and take(1) makes each catalogue lookup finish
        // so toList can complete. If any lookup fails, the whole list becomes an error state with
        // every item paired with an empty product, so the items can still be shown.
        return Flowable.fromIterable(items)
            .concatMap { item -> productRepository.productById(item.product.id).take(1).map { it to item } }
            .toList()
            .toFlowable()
            .map { state.to(it) }
            .onErrorReturn { State.error(it, items.map { Optional.empty<Product>() to it }) }
    }

    // Sends a basket call once a session token exists; the answer replaces the basket.
    private fun load(call: Single<BasketResponse>): Flowable<State<BasketResponse>> =
        userSessionRepository.tokenState()
            .filter { it }
            .take(1)
            .flatMap { call.toFlowable() }
            .map { State.idle(it) }
            .onErrorReturn { State.error(it, basket.value?.data?.orNull()) }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading(basket.value?.data?.orNull())))
            .doOnNext { basket.accept(it) }

    /**
     * The request is recorded before it is sent, so later quantity steps reuse it even if this
     * call fails. The caller first gets a loading state without data. It then gets the server's
     * first non-loading answer paired with products; the loading states still reach the relay
     * through load.
     */
    private fun put(request: BasketRequest): Flowable<State<List<Pair<Optional<Product>, BasketItem>>>> {
        // Keyed by product id, so putting the same product in again replaces its earlier request.
        requests[request.product.id] = request
        return load(api.addToBasket(request))
            .filter { !it.isLoading }
            .take(1)
            .switchMap { withProducts(it) }
            .startWith(Flowable.just(State.loading()))
    }

    override fun addProduct(product: Product) {
        // The subscription is not kept; the result reaches the screens only through the relay.
        put(BasketRequest(ProductIdConfig(product.id), config = emptyList(), quantity = 1)).subscribe()
    }

    override fun reorderId(): Flowable<Optional<String>> = reorderIdAction.toFlowable(LATEST)

    override fun setReorderId(orderId: String?) {
        reorderIdAction.accept(Optional.of(orderId))
    }

    /**
     * Finds the facility's product by SKU, empties the basket and waits for that to finish, then
     * puts the product in with the chosen box, period and box type as its only config. A bike box
     * booking is therefore always the only item. The result is mapped with
     * BasketRepositoryImplAddBikeBoxClosure4x1, and a failing stream becomes an error state.
     */
    override fun addBikeBox(option: BikeBoxOption): Flowable<State<Boolean>> {
        // A box and a period must already be chosen in the option; both are read here, before the
        // stream is built.
        val box = option.box.get()
        val period = option.period.get()
        return productRepository.findProductBySku(option.place.bikeParkingFacility.sku)
            .take(1)
            .flatMap { product ->
                resetBasket().filter { !it.isLoading }.take(1).flatMap {
                    put(
                        BasketRequest(
                            ProductIdConfig(product.id),
                            config = listOf(ProductConfig(bikeBox = BikeBoxConfig(box.id, period.id, box.bikeBoxType.id))),
                            quantity = 1
                        )
                    )
                }
            }
            .map { state -> state.mapDataIfPresent(BasketRepositoryImplAddBikeBoxClosure4x1) }
            .onErrorReturn { State.error(it) }
    }

    override fun deleteBasketItem(item: BasketItem) {
        // Nothing is returned to the caller; the server's answer replaces the basket in the relay.
        load(api.deleteFromBasket(item.id)).subscribe()
    }

    /**
     * Clearing the remembered requests means quantity steps for products put in earlier are
     * ignored until they are put in again. The clear call is followed by a fresh GET, so the relay
     * holds the emptied basket as the server reports it.
     */
    override fun resetBasket(): Flowable<State<List<Pair<Optional<Product>, BasketItem>>>> {
        requests.clear()
        return load(api.clear().andThen(api.getBasket()))
            .switchMap { withProducts(it) }
    }

    /**
     * Reads the selected product and the option states once each, then puts the product in with
     * the configs of either the tariff tab or the other tab. Options without a chosen value are
     * left out. The result is mapped with BasketRepositoryImplAddToBasketClosure1x2x5x1.
     */
    override fun addToBasket(isTariff: Boolean): Flowable<State<Boolean>> =
        optionRepository.selectProduct().take(1).flatMap { product ->
            optionRepository.configState.take(1).flatMap { (tariffStates, otherStates) ->
                val states = if (isTariff) tariffStates else otherStates
                put(
                    BasketRequest(
                        ProductIdConfig(product.id),
                        config = states.mapNotNull { it.toBasketConfig(optionRepository.selectedDate()) },
                        quantity = 1
                    )
                )
            }
        }.map { state -> state.mapDataIfPresent(BasketRepositoryImplAddToBasketClosure1x2x5x1) }

    /**
     * Empties the basket first, then puts in the multi ticket's product with a normal quantity of
     * zero and the ride count both as punch config and as quantityPunch. Only the first
     * non-loading result is passed on; an error state is thrown so the caller's onError receives
     * it.
     */
    override fun addDevalueBasket(isTariff: Boolean, quantity: Int): Flowable<Unit> =
        resetBasket().filter { !it.isLoading }.take(1).flatMap {
            orderTicketRepository.multiTicketState().take(1).flatMap { ticket ->
                optionRepository.configState.take(1).flatMap { (tariffStates, otherStates) ->
                    val states = if (isTariff) tariffStates else otherStates
                    put(
                        BasketRequest(
                            ProductIdConfig(ticket.productId.orEmpty()),
                            PunchConfig(quantity),
                            states.mapNotNull { it.toBasketConfig(optionRepository.selectedDate()) },
                            quantity = 0,
                            quantityPunch = quantity
                        )
                    )
                }
            }
        }.filter { !it.isLoading }.take(1).map { if (it is State.Error) throw it.error }

    /**
     * The steps are (quantity, punch): increaseQuantity adds one item, while increaseDevalue adds
     * one ride to devalue and leaves the quantity as it is.
     */
    override fun increaseQuantity(product: Product) = changeQuantity(product, 1, 0)

    override fun decreaseQuantity(product: Product) = changeQuantity(product, -1, 0)

    override fun increaseDevalue(product: Product) = changeQuantity(product, 0, 1)

    override fun decreaseDevalue(product: Product) = changeQuantity(product, 0, -1)

    // Puts the product's last request again with the item's quantities changed by the steps.
    private fun changeQuantity(product: Product, quantityStep: Int, punchStep: Int) {
        // Nothing happens when the product was not put in since the last reset, or when the
        // current basket has no item for it.
        val request = requests[product.id] ?: return
        val item = basket.value?.data?.orNull()?.basketItems?.firstOrNull { it.product.id == product.id } ?: return
        // An item without a punch count keeps none, whatever the punch step.
        val punch = item.quantityPunch?.plus(punchStep)
        // A zero quantity step keeps the item's quantity; any other step never goes below one. For
        // example, quantity 1 with step -1 stays 1, so removing an item goes through
        // deleteBasketItem instead.
        put(
            request.copy(
                quantity = if (quantityStep == 0) item.quantity else (item.quantity + quantityStep).coerceAtLeast(1),
                punch = punch?.let { PunchConfig(it) },
                quantityPunch = punch
            )
        ).subscribe()
    }

    // The chosen value of one option as the basket request names it; configs without a value are
    // left out.
    private fun ProductConfigState<Any>.toBasketConfig(date: Date): ProductConfig? = when (config.type) {
        // A day option without a chosen date uses the selected date, so a day config is always
        // sent.
        ProductConfigType.TAG -> ProductConfig(day = DayConfig(data<Date>().or(date)))
        ProductConfigType.PERSONENANZAHL -> data<Int>().orNull()?.let { ProductConfig(person = PersonConfig(it)) }
        ProductConfigType.HALTESTELLE -> data<StationConfig>().orNull()?.let { ProductConfig(station = it) }
        // A stop option becomes the start or the stop of a wabe, depending on which config it is;
        // any other wabe config is left out.
        ProductConfigType.WABE -> data<StationConfig>().orNull()?.let {
            when {
                config.isStartWabe -> ProductConfig(wabe = WabeConfig(startStation = it))
                config.isStopWabe -> ProductConfig(wabe = WabeConfig(stopStation = it))
                else -> null
            }
        }
        // The start zone is sent as the zone itself, while the stop zone goes inside tarifgebiet.
        ProductConfigType.ZONE -> data<ZoneConfig>().orNull()?.let {
            when {
                config.isStartZone -> ProductConfig(zone = it)
                config.isStopZone -> ProductConfig(tarifgebiet = TarifgebietConfig(stopZone = it))
                else -> null
            }
        }
        // A region sends only its id; ZENTRALTARIFGEBIET sends the region's id, name and resource
        // as a zone inside tarifgebiet.
        ProductConfigType.REGION -> pairData<TariffRegion>().orNull()?.let { ProductConfig(region = RegionConfig(it.id)) }
        ProductConfigType.ZENTRALTARIFGEBIET -> pairData<TariffRegion>().orNull()?.let {
            ProductConfig(tarifgebiet = TarifgebietConfig(tarifgebiet = ZoneConfig(it.id, it.name, resourceId = it.resourceId)))
        }
        else -> null
    }
}
