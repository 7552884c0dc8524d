/*
 * Lists products from ProductListViewModel, loaded by a fare request or, failing that, by a
 * category argument, and acts on taps. A product tap selects the product and asks validProduct
 * whether it can go straight into the basket; if not, the option tabs open. addToBasketState opens
 * the basket when it reports true. A row carrying a multi-ticket opens that ticket's detail
 * instead. Pull to refresh reloads past the cache, and errors appear in a snackbar that is
 * dismissed when the screen is hidden.
 */
package de.torvero.ticketing.taf.product.view.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentListReloadableBinding
import de.torvero.ticketing.databinding.ListItemCatalogHeaderBinding
import de.torvero.ticketing.databinding.TafListItemProductBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argumentOrNull
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.SwipeRefreshLayoutExt
import de.torvero.ticketing.kit.core.util.inflate
import de.torvero.ticketing.taf.basket.view.BasketListFragment
import de.torvero.ticketing.taf.option.view.option.ui.ProductOptionTabFragment
import de.torvero.ticketing.taf.payment.domain.model.VrrTicket
import de.torvero.ticketing.taf.payment.domain.model.devaluedTicketsCount
import de.torvero.ticketing.taf.payment.domain.model.expiredTicketsCount
import de.torvero.ticketing.taf.payment.domain.model.ticketsRemaining
import de.torvero.ticketing.taf.product.domain.model.Category
import de.torvero.ticketing.taf.product.domain.model.FindProductRequest
import de.torvero.ticketing.taf.product.domain.model.Product
import de.torvero.ticketing.taf.product.view.model.ProductListViewModel
import de.torvero.ticketing.taf.ticket.view.ui.TafMultiTicketDetailFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import solid.optional.Optional

/**
 * The products of a category, or those found for a route ("fare"). A product whose options still
 * need a choice opens the option tabs, any other goes straight into the basket; a multi-ticket
 * with rides left opens that ticket.
 */
class ProductListFragment : BaseFragment<FragmentListReloadableBinding>(R.layout.fragment_list_reloadable) {
    override val binding by viewBinding(FragmentListReloadableBinding::bind)
    private val viewModel by viewModel<ProductListViewModel>()
    /**
     * Either argument may be absent. When both are set, the fare request is the one loaded.
     */
    private val category by argumentOrNull<Category> { getSerializable(CATEGORY) as Category? }
    private val request by argumentOrNull<FindProductRequest> { getSerializable(FARE) as? FindProductRequest }
    private val swipeRefreshLayoutExt = SwipeRefreshLayoutExt()
    /**
     * Kept so the last error can be dismissed in onSupportInvisible.
     */
    private var snackbar: Snackbar? = null
    /**
     * selectProduct comes first because validProduct and addToBasket take no product argument.
     * Likewise, selectMultiTicket runs before the ticket detail opens.
     */
    private val listAdapter = ProductAdapter(
        onProductClick = { product ->
            viewModel.selectProduct(product)
            viewModel.validProduct { valid ->
                if (valid) viewModel.addToBasket() else start(ProductOptionTabFragment())
            }
        },
        onTicketClick = { ticket ->
            viewModel.selectMultiTicket(ticket)
            start(TafMultiTicketDetailFragment())
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
            // A fare search has no category, so it shows the generic buy title.
            title = category?.name ?: getString(R.string.ticket_buy_ticket)
        }
        // Pull to refresh reloads with fromCache set to false, while the first load may use the
        // cache.
        swipeRefreshLayoutExt.bind(binding.swipeRefreshLayout) { load(false) }
        binding.list.init(context, listAdapter)
        // Set before any data arrives. A null or empty description leaves out the header row.
        listAdapter.header = category?.description
        load(true)
    }

    private fun load(fromCache: Boolean) {
        // The fare request wins over the category and ignores fromCache; with neither argument,
        // nothing is loaded. For example, a refresh on a fare search repeats the same request as
        // the first show.
        request?.let { viewModel.load(it) } ?: category?.let { viewModel.load(it, fromCache) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            swipeRefreshLayoutExt.showLoading(state.isLoading)
            // Products marked invisible are dropped before they reach the adapter. An error state
            // without data leaves the last list shown.
            state.data.ifPresent { listAdapter.products = it.filter { (product, _) -> !product.invisible } }
            if (state is State.Error) snackbar = binding.list.showError(state.error)
        }
        // Shares the refresh indicator with the list load. Idle with true opens the basket; idle
        // with false or no data stays on this screen.
        viewModel.addToBasketState.observe(viewLifecycleOwner) { state ->
            swipeRefreshLayoutExt.showLoading(state.isLoading)
            when (state) {
                is State.Idle -> if (state.data.or(false)) start(BasketListFragment())
                is State.Error -> snackbar = binding.list.showError(state.error)
                else -> {}
            }
        }
    }

    override fun onSupportInvisible() {
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    /**
     * Rows are an optional header at position 0, followed by one row per product pair.
     */
    private class ProductAdapter(
        val onProductClick: (Product) -> Unit,
        val onTicketClick: (VrrTicket) -> Unit
    ) : RecyclerView.Adapter<ProductAdapter.ViewHolder>() {
        var header: String? = null
        /**
         * Each assignment redraws the whole list, while header changes do not redraw on their own.
         */
        var products: List<Pair<Product, Optional<VrrTicket>>> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

        private val headerCount get() = if (header.isNullOrEmpty()) 0 else 1

        /**
         * The layout id doubles as the view type, so onCreateViewHolder can inflate it directly.
         */
        override fun getItemViewType(position: Int) =
            if (position < headerCount) R.layout.list_item_catalog_header else R.layout.taf_list_item_product

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            if (viewType == R.layout.list_item_catalog_header) ListItemCatalogHeaderBinding.bind(parent.inflate(viewType))
            else TafListItemProductBinding.bind(parent.inflate(viewType))
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when (val binding = holder.binding) {
                is ListItemCatalogHeaderBinding -> binding.header.text = header
                is TafListItemProductBinding -> {
                    // Positions are shifted past the header. With a header, position 1 shows
                    // products[0]; without one, position 0 does.
                    val (product, ticket) = products[position - headerCount]
                    binding.title.text = product.name
                    binding.priceLevel.text = product.subtitle
                    binding.priceLevel.isVisible = !product.subtitle.isNullOrEmpty()
                    // The indicator shows expired, devalued and remaining rides only for a row
                    // that has a ticket.
                    binding.multiTicketIndicatorView.isVisible = ticket.isPresent
                    ticket.ifPresent {
                        binding.multiTicketIndicatorView.setValues(it.expiredTicketsCount(), it.devaluedTicketsCount(), it.ticketsRemaining())
                    }
                    binding.root.setOnClickListener {
                        // A row with a ticket never calls onProductClick.
                        if (ticket.isPresent) onTicketClick(ticket.get()) else onProductClick(product)
                    }
                }
            }
        }

        /**
         * Example: a header and three products give four rows.
         */
        override fun getItemCount() = headerCount + products.size
    }

    companion object {
        /**
         * Argument keys: the category is read under CATEGORY and the fare request under FARE.
         */
        const val CATEGORY = "category"
        const val FARE = "fare"
    }
}
