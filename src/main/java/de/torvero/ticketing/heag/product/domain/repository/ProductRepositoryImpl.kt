package de.torvero.ticketing.heag.product.domain.repository

import d.g.b.b_2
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
import i.b.e0.b.a
import i.b.e0.b.g_2

class ProductRepositoryImpl(private val api: ProductApi,
                            private val accountProvider: AccountProvider,
                            private val resourceRepository: ResourceRepository,
                            private val schedulerProvider: SchedulerProvider) : ProductRepository {

    private val originalRequestAction = b_2.c0<Pair<String, Int>>()
    private val selectProduct = b_2.c0<Product>()
    private val state = b_2.c0<State<List<Product>>>()
    private val selectProducts = b_2.c0<List<Product>>()

    private val otherProducts = b_2.d0<List<Product>>(emptyList())

    init {
        // Reload the products whenever the original request changes
        originalRequestAction
            .Z(a.LATEST)
            .U { pair ->
                i.b.e0.h.b_2.b(resourceRepository.resources(),
                               api.products(ProductRequest(pair.first, listOf(pair.second))).H(),
                               accountProvider.user())
                    .l0 { initTravellerNames(mappingResources(it.second, it.first), it.third) }
                    .l0 { State.idle(it) }
                    .q(schedulerProvider.applySchedulers())
                    .t0 { State.error(it) }
                    .J0(g_2.k0(State.loading()))
            }
            .L0(state)
    }

    override fun selectProduct(): g_2<Product> = selectProduct.Z(a.LATEST)

    override fun otherProducts(): g_2<List<Product>> = otherProducts.Z(a.LATEST)

    override fun products(): g_2<List<Product>> = selectProducts.Z(a.LATEST)

    override fun categories(): g_2<State<Pair<List<Pair<String, List<Product>>>,
            List<Pair<String, List<Product>>>>>> {
        // Adult and child tickets are split by childTicket, then each side is sorted and grouped
        // by product name; a missing name groups under the empty string.
        return state
            .Z(a.LATEST)
            .l0 { state ->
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
        selectProducts.c(products)
    }

    override fun selectProduct(product: Product) {
        selectProduct.c(product)
    }


    override fun products(childTickets: Boolean, viaText: String):
            g_2<State<Pair<List<Product>, List<Product>>>> {
        return state.Z(a.LATEST)
            .l0 { state -> state.mapDataIfPresent(ProductRepositoryImplProductsClosure1x1(this, childTickets, viaText)) }
            .H {
                // Only idle states carry data; loading and error emissions leave the other
                // products unchanged.
                if (it.isIdle)
                    it.data.c { pair -> otherProducts.c(pair.second) }
            }
    }

    override fun reload() {
        // With no request set yet this reloads with an empty request and index zero, which still
        // reaches the API.
        setOriginalRequest(originalRequestAction.e0()?.first ?: "",
                           originalRequestAction.e0()?.second ?: 0)
    }

    override fun setOriginalRequest(request: String, index: Int) {
        // Every call emits, even with an unchanged pair, so the same request sent twice loads
        // again.
        originalRequestAction.c(request to index)
    }

    override fun viaTexts(): g_2<State<List<String>>> {
        return state.Z(a.LATEST)
            .l0 { state -> state.mapDataIfPresent(ProductRepositoryImplViaTextsClosure1x1) }
    }

    override fun findProduct(product: Product): g_2<State<Product>> {
        return api.findProduct(FindProductRequest(product.productRequest))
            .x { products ->
                val list = products.filter { it.compare(product) }
                when {
                    // An empty result and an ambiguous match both give an idle state without data,
                    // so callers cannot tell them apart.
                    list.isEmpty() || list.size > 1 -> State.idle()
                    else -> State.idle(list.first())
                }
            }
            .H()
            .t0 { State.error(it) }
            .q(schedulerProvider.applySchedulers())
            .J0(g_2.k0(State.loading()))
    }

    // Adds a Hessen ticket to the second list if it has none yet and one exists among all products
    internal fun addHessenTicketIfNeeded(products: List<Product>,
                                         childTickets: Boolean,
                                         filterResult: Pair<List<Product>, List<Product>>):
            Pair<List<Product>, List<Product>> {
        // Child ticket lists never get the Hessen ticket added.
        if (childTickets)
            return filterResult
        // A Hessen ticket already in the second list is kept as is, so it never appears twice.
        return if (filterResult.second.firstOrNull { it.isHessenTicket() } == null) {
            val ticket = products.firstOrNull { it.isHessenTicket() }
            // The ticket is appended at the end of the second list; the first list is left
            // unchanged.
            if (ticket == null) filterResult else
                filterResult.first to filterResult.second.toMutableList() + ticket
        } else filterResult
    }

    private fun initTravellerNames(products: List<Product>,
                                   user: q.b.a<out User>): List<Product> {
        return products.map {
            // The first parameter set with a traveller name decides whether names are prefilled
            // for the whole product.
            val withTravellerNames = it.productParameterSets?.firstOrNull {
                it.productParameters?.travellerName != null
            }
            if (withTravellerNames == null) it else it.copy(productParameterSets = it.productParameterSets?.map {
                // Travellers that are already set are kept; names are generated only when that
                // first set has none.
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


    private fun mappingResources(productResponse: ProductResponse, resources: List<Resource>): List<Product> {
        return productResponse.products
            .map {
                // Resource ids are resolved against the same resource list that was combined with
                // this response.
                it.copy(groupName = resourceRepository.contentById(resources, it.groupNameResourceId),
                        productName = resourceRepository.contentById(resources, it.productNameResourceId),
                        productDetail = resourceRepository.contentById(resources, it.productDetailResourceId),
                        productHint = resourceRepository.contentById(resources, it.productHintResourceId),
                        productParameterSets = it.productParameterSets?.map {
                            // Only price levels with a title resource get a title looked up; all
                            // other parameter sets pass through unchanged.
                            val priceLevel = it.productParameters?.priceLevel
                            if (priceLevel?.titleResourceId != null)
                                // The non-null assertion holds because priceLevel was read from
                                // these same productParameters.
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
    private fun travellerNames(count: Int, user: q.b.a<out User>) =
        mutableListOf<TravellerNameParameter>()
            .apply {
                // A count of zero gives an empty list; with no logged in user every traveller
                // starts blank.
                repeat(count) {
                    // Only index zero is prefilled, so for a count of three the user's name fills
                    // the first entry and two blank entries follow.
                    add(if (it == 0 && user.d())
                            TravellerNameParameter(firstname = user.b().firstName(),
                                                   surname = user.b().lastName())
                        else TravellerNameParameter())
                }
            }
}
