/*
 * Loads the product catalog from the API and exposes three views of it: the category list, the
 * products of a chosen category paired with a purchased multi-ticket, and single products looked
 * up by SKU. When the server answers NotModified, the copy stored by the cache providers is used
 * instead. Two relays drive the streams: loadCategory clears the category cache and refetches, and
 * loadProduct selects the category whose products are matched against valid tickets. Results are
 * wrapped in State, starting with loading, and errors become error states.
 */
package de.torvero.ticketing.taf.product.domain.repository

import de.torvero.ticketing.core.rx.FlowableMapCache
import de.torvero.ticketing.core.rx.FlowableSingleCache
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.core.error.ApiException
import de.torvero.ticketing.taf.cache.ProductETagProvider
import de.torvero.ticketing.taf.payment.domain.model.VrrTicket
import de.torvero.ticketing.taf.payment.domain.model.ticketsRemaining
import de.torvero.ticketing.taf.product.domain.model.CatalogResponse
import de.torvero.ticketing.taf.product.domain.model.Category
import de.torvero.ticketing.taf.product.domain.model.Product
import de.torvero.ticketing.taf.product.domain.model.isMultiTicket
import de.torvero.ticketing.taf.product.domain.webservice.ProductApi
import de.torvero.ticketing.taf.ticket.domain.TicketRepository

import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import solid.optional.Optional

class ProductRepositoryImpl(
    private val api: ProductApi,
    private val productsCacheProvider: ProductsCacheProvider,
    private val eTagProvider: ProductETagProvider,
    private val productCacheProvider: ProductCacheProvider,
    private val ticketRepository: TicketRepository,
    private val schedulerProvider: SchedulerProvider
)
    : ProductRepository {

    private val productCache = FlowableMapCache.create<String, Product>(1)
    private val categoryCache = FlowableSingleCache.create<List<Category>>()
    private val loadCategoryAction = PublishRelay.create<Unit>()
    private val loadProductAction = PublishRelay.create<Category>()

    /**
     * Fetches the catalog and stores each successful body through productsCacheProvider. A
     * NotModified error is answered with the stored copy, so callers see catalog data either way,
     * while any other error passes on.
     */
    private fun apiResponse(): Flowable<CatalogResponse>{
        return api
            .catalog()
            .doOnSuccess { productsCacheProvider.cache(it.body()!!) }
            .map { it.body()!! }
            .onErrorResumeNext {
                if (it is ApiException.NotModified) {
                    productsCacheProvider.products()
                } else {
                    Single.error(it)
                }
            }
            .toFlowable()
    }

    /**
     * startWith emits one Unit before any relay event, so subscribing loads the categories once
     * without a call to loadCategory. Each later loadCategory clears categoryCache first. flatMap
     * keeps earlier loads running alongside newer ones.
     */
    private val categoryState = loadCategoryAction
        .toFlowable(BackpressureStrategy.LATEST)
        .doOnNext { categoryCache.clearCache() }
        .startWith(Flowable.just(Unit))
        .flatMap { getCategories() }

    /**
     * For each selected category, it looks the category up by equality in the latest list. A
     * category that is not found gives an empty product list. States without data (loading, error)
     * are dropped before the products are paired with tickets.
     */
    private val productState = loadProductAction
        .toFlowable(BackpressureStrategy.LATEST)
        .flatMap { x ->
            getCategories()
                .map { state -> state.mapDataIfPresent { z -> z.firstOrNull { y -> y == x }?.products ?: listOf() } }
                .filter { it.data.isPresent }
                .map { it.data.get() }
        }
        .flatMap { x -> mappingWithPurchasedTicket(x) }

    /**
     * Keeps only the sub-categories of the first top-level category. For example, [A(children B,
     * C)] gives [B, C], and an empty top level gives an empty list. Errors clear categoryCache and
     * become State.error, and State.loading is emitted first.
     */
    private fun getCategories(): Flowable<State<List<Category>>> {
        return apiResponse()
            .map { x ->
                // The first top-level category holds the actual category list
                x.categories.run {
                    if (this.isEmpty()) listOf() else first().categories
                }
            }
            .compose(categoryCache.cache(1))
            .doOnError { categoryCache.clearCache() }
            .map { State.idle(it) }
            .compose(schedulerProvider.applySchedulers())
            .onErrorReturn { State.error(it) }
            .startWith(Flowable.just(State.loading()))

    }

    override fun categories() = categoryState.compose(schedulerProvider.applySchedulers())

    /**
     * Sends the stored ETag header for this SKU. On success, the body is cached and the tag saved;
     * on NotModified, the cached product for this SKU is used. Only the first product of the
     * response is emitted, so an empty products list throws NoSuchElementException. Any error
     * clears the whole productCache, not just this SKU's entry.
     */
    override fun findProductBySku(sku: String) = api
        .productBySku(eTagProvider.header(sku), sku)
        .doOnSuccess {
            productCacheProvider.cache(sku, it.body()!!)
            eTagProvider.saveTag(sku, it)
        }
        .map { it.body()!! }
        .onErrorResumeNext {
            if (it is ApiException.NotModified) {
                productCacheProvider.productBySku(sku)
            } else {
                Single.error(it)
            }
        }
        .toFlowable()
        .map { flowInAndOut -> flowInAndOut.products.first() }
        .compose(schedulerProvider.applySchedulers())
        .compose(productCache.cache(sku, 1))
        .doOnError { productCache.clearCache() }

    override fun loadCategory() {
        loadCategoryAction.accept(Unit)
    }

    override fun loadProduct(catalog: Category, fromCache: Boolean) {
        // With fromCache false, categoryCache is cleared before the category is selected, so
        // productState's lookup does not get the cached category list.
        if (!fromCache) categoryCache.clearCache()
        loadProductAction.accept(catalog)
    }

    /**
     * Emits again each time validTickets emits data; states without data are skipped. Only
     * multi-ticket products get a ticket: the first valid ticket with the same product id and more
     * than zero tickets remaining. For example, for p1 with tickets [p1 with 0 left, p1 with 2
     * left], the second ticket is chosen.
     */
    override fun mappingWithPurchasedTicket(products: List<Product>): Flowable<State<List<Pair<Product, Optional<VrrTicket>>>>> {
        return ticketRepository.validTickets()
            .filter { x -> x.data.isPresent }
            .map { x -> x.data.get() }
            .map { listValidTicket ->
                products.map { product ->
                    val vrrTicket = if (product.isMultiTicket) {
                        val vrrTicket = listValidTicket.firstOrNull { ticket ->
                            product.id == ticket.vrrTicket?.productId && ticket.vrrTicket.ticketsRemaining() > 0
                        }
                        if (vrrTicket != null) {
                            // The !! holds because the match above required a non-null vrrTicket.
                            Optional.of(vrrTicket.vrrTicket!!)
                        } else {
                            Optional.empty()
                        }
                    } else {
                        Optional.empty()
                    }
                    product to vrrTicket
                }
            }.map { State.idle(it) }
            .compose(schedulerProvider.applySchedulers())
            .onErrorReturn { State.error(it) }
            .startWith(Flowable.just(State.loading()))
    }

    /**
     * Flattens the products of all categories into one list and searches it by id, wrapping the
     * first match with Optional.of. Loading and error states, and idle states without data, are
     * skipped.
     */
    override fun productById(id: String): Flowable<Optional<Product>> {
        return getCategories()
            .filter { state -> state.isIdle && state.data.isPresent }
            .map { state ->
                val i = state.data.get().map { it.products }.fold(listOf<Product>()) { acc, list -> acc + list }
                Optional.of(i.firstOrNull {product -> product.id == id})
            }
    }

    /**
     * Backed by a PublishRelay, so this emits nothing until loadProduct is called.
     */
    override fun products(): Flowable<State<List<Pair<Product, Optional<VrrTicket>>>>> = productState
}
