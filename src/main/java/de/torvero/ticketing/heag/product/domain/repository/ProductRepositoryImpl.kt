/*
 * Loads the products for a request string and index, fills in their texts from resources, prefills
 * traveller names and exposes the results as reactive streams. setOriginalRequest pushes a pair
 * into a relay. The init block turns each new pair into a combined load of resources, API products
 * and the user, and publishes loading, idle or error State into the shared state relay.
 * categories, products(childTickets, viaText) and viaTexts all derive from that relay, so they
 * carry no product data until setOriginalRequest or reload is called. findProduct does not use the
 * relay and queries the API on each call.
 */
package de.torvero.ticketing.heag.product.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.core.user.domain.model.User
import de.torvero.ticketing.heag.product.domain.model.FindProductRequest
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.model.ProductRequest
import de.torvero.ticketing.heag.product.domain.model.ProductResponse
import de.torvero.ticketing.heag.product.domain.model.Resource
import de.torvero.ticketing.heag.product.domain.model.TravellerNameParameter
import de.torvero.ticketing.heag.product.domain.model.util.childTicket
import de.torvero.ticketing.heag.product.domain.model.util.compare
import de.torvero.ticketing.heag.product.domain.model.util.isHessenTicket
import de.torvero.ticketing.heag.product.domain.webservice.ProductApi
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import solid.optional.Optional

class ProductRepositoryImpl(private val api: ProductApi,
                            private val accountProvider: AccountProvider,
                            private val resourceRepository: ResourceRepository,
                            private val schedulerProvider: SchedulerProvider) : ProductRepository {

    /**
     * Holds the last request and index; reload reads its current value, and new subscribers get
     * the latest pair replayed.
     */
    private val originalRequestAction = BehaviorRelay.create<Pair<String, Int>>()
    private val selectProduct = BehaviorRelay.create<Product>()
    /**
     * Single source of truth for the loaded product list; every derived stream maps this relay
     * rather than calling the API again.
     */
    private val state = BehaviorRelay.create<State<List<Product>>>()
    private val selectProducts = BehaviorRelay.create<List<Product>>()

    /**
     * Starts with an empty list so subscribers to otherProducts get a value before any
     * products(childTickets, viaText) result arrives.
     */
    private val otherProducts = BehaviorRelay.createDefault<List<Product>>(emptyList())

    /**
     * switchMap drops an in-flight load when a new pair arrives. combineLatest re-maps the
     * products whenever resources or the user emit again, while the API is called once per pair.
     * An error becomes an error State inside the inner stream, so the outer subscription stays
     * alive for later requests.
     */
    init {
        // Reload the products whenever the original request changes
        originalRequestAction
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { pair ->
                Flowables.combineLatest(resourceRepository.resources(),
                               api.products(ProductRequest(pair.first, listOf(pair.second))).toFlowable(),
                               accountProvider.user())
                    .map { initTravellerNames(mappingResources(it.second, it.first), it.third) }
                    .map { State.idle(it) }
                    .compose(schedulerProvider.applySchedulers())
                    .onErrorReturn { State.error(it) }
                    .startWith(Flowable.just(State.loading()))
            }
            .subscribe(state)
    }

    override fun selectProduct(): Flowable<Product> = selectProduct.toFlowable(BackpressureStrategy.LATEST)

    override fun otherProducts(): Flowable<List<Product>> = otherProducts.toFlowable(BackpressureStrategy.LATEST)

    override fun products(): Flowable<List<Product>> = selectProducts.toFlowable(BackpressureStrategy.LATEST)

    override fun categories(): Flowable<State<Pair<List<Pair<String, List<Product>>>,
            List<Pair<String, List<Product>>>>>> {
        // For non-child names B, A and child name A, the first list is [(A, ...), (B, ...)] and
        // the second is [(A, ...)]. A null productName sorts first and is grouped under the empty
        // key.
        return state
            .toFlowable(BackpressureStrategy.LATEST)
            .map { state ->
                state.mapDataIfPresent { products ->
                    products.filter { !it.childTicket() }
                        .sortedBy { it.productName }
                        .groupBy { it.productName ?: "" }
                        .toList() to products.filter { it.childTicket() }
                        .sortedBy { it.productName }
                        .groupBy { it.productName ?: "" }
                        .toList()
                }
            }
    }

    override fun selectCategory(products: List<Product>) {
        selectProducts.accept(products)
    }

    override fun selectProduct(product: Product) {
        selectProduct.accept(product)
    }


    override fun products(childTickets: Boolean, viaText: String):
            Flowable<State<Pair<List<Product>, List<Product>>>> {
        // Maps the shared state through ProductRepositoryImplProductsClosure1x1, built with this
        // repository, the child-ticket flag and viaText.
        return state.toFlowable(BackpressureStrategy.LATEST)
            .map { state -> state.mapDataIfPresent(ProductRepositoryImplProductsClosure1x1(this, childTickets, viaText)) }
            .doOnNext {
                // Only idle states forward the second list to otherProducts, so loading or error
                // states keep the previous value there.
                if (it.isIdle)
                    it.data.ifPresent { pair -> otherProducts.accept(pair.second) }
            }
    }

    override fun reload() {
        // Before any request has been set, this sends the empty string and 0, which starts a load
        // with those values.
        setOriginalRequest(originalRequestAction.value?.first ?: "",
                           originalRequestAction.value?.second ?: 0)
    }

    override fun setOriginalRequest(request: String, index: Int) {
        originalRequestAction.accept(request to index)
    }

    override fun viaTexts(): Flowable<State<List<String>>> {
        return state.toFlowable(BackpressureStrategy.LATEST)
            .map { state -> state.mapDataIfPresent(ProductRepositoryImplViaTextsClosure1x1) }
    }

    override fun findProduct(product: Product): Flowable<State<Product>> {
        // Keeps only the returned products that compare equal to the given one. Zero or two
        // matches give an idle State without data, and exactly one match gives that product.
        // Errors become an error State, and loading is emitted first.
        return api.findProduct(FindProductRequest(product.productRequest))
            .map { products ->
                val list = products.filter { it.compare(product) }
                when {
                    list.isEmpty() || list.size > 1 -> State.idle()
                    else -> State.idle(list.first())
                }
            }
            .toFlowable()
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading()))
    }

    // Adds a Hessen ticket to the second list if it has none yet and one exists among all products
    internal fun addHessenTicketIfNeeded(products: List<Product>,
                                         childTickets: Boolean,
                                         filterResult: Pair<List<Product>, List<Product>>):
            Pair<List<Product>, List<Product>> {
        // With child tickets requested, the result is returned unchanged.
        if (childTickets)
            return filterResult
        // Example: if the second list holds [X], has no Hessen ticket, and products contains
        // Hessen ticket H, the result is (first, [X, H]). If products has no Hessen ticket,
        // filterResult is returned as is.
        return if (filterResult.second.firstOrNull { it.isHessenTicket() } == null) {
            val ticket = products.firstOrNull { it.isHessenTicket() }
            if (ticket == null) filterResult else
                filterResult.first to filterResult.second.toMutableList() + ticket
        } else filterResult
    }

    private fun initTravellerNames(products: List<Product>,
                                   user: Optional<out User>): List<Product> {
        return products.map {
            // Only the first parameter set that has a travellerName decides whether names are
            // filled.
            val withTravellerNames = it.productParameterSets?.firstOrNull {
                it.productParameters?.travellerName != null
            }
            if (withTravellerNames == null) it else it.copy(productParameterSets = it.productParameterSets?.map {
                // If that first set already has travellers, no set is changed. Otherwise every set
                // with a travellerName gets a new list sized by its own count.
                if (it.productParameters?.travellerName != null &&
                    withTravellerNames.productParameters?.travellerName?.travellers.isNullOrEmpty()) {
                    it.copy(productParameters = it.productParameters.copy(
                        travellerName = it.productParameters.travellerName.copy(
                            travellers = travellerNames(it.productParameters.travellerName.count,
                                                       user))))
                } else it
            })
        }
    }


    /**
     * Replaces the resource ids of each product with the matching content via
     * resourceRepository.contentById, using the resource list from the same combineLatest
     * emission.
     */
    private fun mappingResources(productResponse: ProductResponse, resources: List<Resource>): List<Product> {
        return productResponse.products
            .map {
                it.copy(groupName = resourceRepository.contentById(resources, it.groupNameResourceId),
                        productName = resourceRepository.contentById(resources, it.productNameResourceId),
                        productDetail = resourceRepository.contentById(resources, it.productDetailResourceId),
                        productHint = resourceRepository.contentById(resources, it.productHintResourceId),
                        productParameterSets = it.productParameterSets?.map {
                            val priceLevel = it.productParameters?.priceLevel
                            // Only price levels with a title resource id get a resolved title;
                            // other parameter sets are kept as they are.
                            if (priceLevel?.titleResourceId != null)
                                it.copy(
                                    productParameters = it.productParameters!!.copy(
                                        priceLevel = priceLevel.copy(
                                            title = resourceRepository.contentById(resources,
                                                                                   priceLevel.titleResourceId))))
                            else
                                it
                        })
            }
    }

    // The first traveller is prefilled with the logged in user's name
    private fun travellerNames(count: Int, user: Optional<out User>) =
        mutableListOf<TravellerNameParameter>()
            .apply {
                // A count of 3 with a present user gives [user's first and last name, empty,
                // empty]. A count of 0 or less gives an empty list, and without a user every entry
                // is empty.
                repeat(count) {
                    add(if (it == 0 && user.isPresent)
                            TravellerNameParameter(firstName = user.get().firstName(),
                                                   lastName = user.get().lastName())
                        else TravellerNameParameter())
                }
            }
}
