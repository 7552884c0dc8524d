/*
 * Shows the user's favorite products as a list where tapping an entry loads that product and opens
 * the next purchase step, and swiping an entry deletes it. Taps go through loadProduct, which
 * reacts to each Loading, Idle or Error state the view model reports for that load. The adapter's
 * data comes from the view model's favorites, observed once the activity is created. The last
 * message snackbar is kept in a field so it can be closed when the fragment is hidden.
 */
package de.torvero.ticketing.heag.product.view.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.payment.view.ui.adapter.helper.SwipeHelperCallback
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentListBinding
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.model.util.requireTravellerNames
import de.torvero.ticketing.heag.product.view.model.FavoriteListViewModel
import de.torvero.ticketing.heag.product.view.ui.adapter.FavoriteAdapter
import de.torvero.ticketing.heag.sale.view.ui.CheckPurchaseFragment
import de.torvero.ticketing.heag.sale.view.ui.TravellerOptionFragment
import de.torvero.ticketing.kit.core.error.showErrorAndRetry
import de.torvero.ticketing.kit.core.error.showMessage
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FavoriteListFragment : BaseFragment<FragmentListBinding>(R.layout.fragment_list) {
    override val binding by viewBinding(FragmentListBinding::bind)
    private val viewModel by viewModel<FavoriteListViewModel>()
    /**
     * Holds the most recent not-found or error snackbar; each new message overwrites it.
     */
    private var snackbar: Snackbar? = null
    private val listAdapter = FavoriteAdapter { product ->
        loadProduct(product)
    }

    private fun loadProduct(product: Product) {
        viewModel.load(product) {
            when (it) {
                is State.Loading -> binding.toolbarLayout.loadingProgressBar.show()
                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    // An Idle state with an empty Optional means the load finished without finding
                    // the product, so a message is shown instead of navigating.
                    if (it.data.isPresent) {
                        it.data.get().let { addedProduct ->
                            viewModel.select(addedProduct)
                            // Products that need traveller names go to the traveller options step
                            // first; all others go straight to the purchase check.
                            if (addedProduct.requireTravellerNames()) {
                                start(TravellerOptionFragment())
                            } else {
                                start(CheckPurchaseFragment())
                            }
                        }
                    } else {
                        snackbar = view?.showMessage(
                            getString(R.string.product_not_found)
                        )
                    }
                }
                is State.Error -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    Timber.e(it.error)
                    // Retry calls loadProduct again with the same product, so the same state
                    // handling runs for the new attempt.
                    snackbar = view?.showErrorAndRetry(it.error) { loadProduct(product) }
                }
            }
        }
    }

    override fun onSupportInvisible() {
        // Dismissing here keeps a message from this list from staying on screen after the fragment
        // is hidden.
        snackbar?.dismiss()

        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbarLayout.toolbar
        toolbar.setNavigationIcon()
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.title_favorites)
        // Swiping a row passes its adapter position to the view model, which deletes the favorite
        // at that position.
        ItemTouchHelper(
            SwipeHelperCallback(
                R.layout.heag_list_item_favorite
            ) { position ->
                viewModel.deletePosition(position)
            }
        ).attachToRecyclerView(binding.list.init(context, listAdapter))
        // No load is running until a row is tapped, so the progress bar starts hidden.
        binding.toolbarLayout.loadingProgressBar.hide()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so setData
        // is never called on a list that no longer exists.
        viewModel.favorites.observe(viewLifecycleOwner, {
            listAdapter.setData(it)
        })
    }
}
