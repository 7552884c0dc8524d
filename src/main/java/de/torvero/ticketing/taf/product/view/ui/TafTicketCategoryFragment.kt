/*
 * Shows the catalogue categories from TicketCategoryViewModel, sorted by sortOrder, and opens
 * ProductListFragment with the tapped category as its argument. The view model calls
 * requestPermission when it needs the position. The fragment then asks for fine location through
 * RxPermissions and calls checkLocation only on a grant. Those subscriptions live in a
 * CompositeDisposable that is cleared with the view. Load errors offer a retry that reloads.
 */
package de.torvero.ticketing.taf.product.view.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.tbruyelle.rxpermissions3.RxPermissions
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentListReloadableBinding
import de.torvero.ticketing.databinding.ListItemCategoryBinding
import de.torvero.ticketing.kit.core.error.showErrorAndRetry
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.SwipeRefreshLayoutExt
import de.torvero.ticketing.kit.core.util.inflate
import de.torvero.ticketing.taf.product.domain.model.Category
import de.torvero.ticketing.taf.product.view.model.TicketCategoryViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The TAF catalogue: its categories (those with a product offered here); a category opens its
 * products.
 */
class TafTicketCategoryFragment : BaseFragment<FragmentListReloadableBinding>(R.layout.fragment_list_reloadable) {
    override val binding by viewBinding(FragmentListReloadableBinding::bind)
    private val viewModel by viewModel<TicketCategoryViewModel>()
    private val swipeRefreshLayoutExt = SwipeRefreshLayoutExt()
    /**
     * Holds the location permission subscriptions made in requestPermission.
     */
    private val disposables = CompositeDisposable()
    private var snackbar: Snackbar? = null
    /**
     * The category travels as a Serializable under ProductListFragment.CATEGORY, which that screen
     * reads back.
     */
    private val listAdapter = CategoryAdapter { category ->
        start(ProductListFragment().apply { arguments = bundleOf(ProductListFragment.CATEGORY to category) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
            title = getString(R.string.ticket_buy_ticket)
        }
        // Pull to refresh and the snackbar retry both call reload.
        swipeRefreshLayoutExt.bind(binding.swipeRefreshLayout) { viewModel.reload() }
        binding.list.init(context, listAdapter)
        // Products offered only in some areas need the position; it is asked for once such a
        // product is in the catalogue.
        viewModel.requestPermission = {
            RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .filter { it }
                .subscribe { viewModel.checkLocation() }
                .addTo(disposables)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            swipeRefreshLayoutExt.showLoading(state.isLoading)
            // Sorting happens here, not in the view model. An error state without data keeps the
            // last list.
            state.data.ifPresent { listAdapter.categories = it.sortedBy { category -> category.sortOrder } }
            // The snackbar is kept so it can be dismissed in onSupportInvisible.
            if (state is State.Error) snackbar = binding.list.showErrorAndRetry(state.error) { viewModel.reload() }
        }
    }

    override fun onSupportInvisible() {
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    override fun onDestroyView() {
        // clear disposes the pending requests but leaves the container usable, so a recreated view
        // can add new ones; dispose would reject them.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * One row per category; a tap passes that row's category to onClick.
     */
    private class CategoryAdapter(val onClick: (Category) -> Unit) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {
        var categories: List<Category> = emptyList()
            set(value) {
                // Every assignment redraws the whole list.
                field = value
                notifyDataSetChanged()
            }

        class ViewHolder(val binding: ListItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * There is only one view type, so viewType is ignored.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ListItemCategoryBinding.bind(parent.inflate(R.layout.list_item_category)))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val category = categories[position]
            holder.binding.title.text = category.name
            holder.binding.root.setOnClickListener { onClick(category) }
        }

        override fun getItemCount() = categories.size
    }
}
