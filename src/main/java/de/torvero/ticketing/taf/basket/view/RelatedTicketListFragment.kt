/*
 * Lists related tickets; picking one adds it to the basket through `RelatedTicketsViewModel` and
 * leaves the screen with a back press. `onViewCreated` sets up the toolbar and the list.
 * `onActivityCreated` observes the view model's state and maps Loading, Idle and Error to the
 * progress bar, the adapter data and an error snackbar. The snackbar is kept so it can be
 * dismissed when the fragment becomes invisible.
 */
package de.torvero.ticketing.taf.basket.view

import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentListBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class RelatedTicketListFragment : BaseFragment<FragmentListBinding>(R.layout.fragment_list) {
    override val binding by viewBinding(FragmentListBinding::bind)
    private val viewModel by viewModel<RelatedTicketsViewModel>()
    /**
     * The product is added before the back press, so the basket is updated even though the screen
     * closes at once.
     */
    private val listAdapter = RelatedProductListAdapter {
        viewModel.addProduct(it)
        activity?.onBackPressed()
    }

    private var snackbar: Snackbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbarLayout.toolbar) {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        binding.toolbarLayout.toolbarTitle.setText(getString(R.string.related_tickets))
        binding.list.init(context, listAdapter)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with `viewLifecycleOwner` stops updates when the view is destroyed, so
        // `binding` is touched only while the view exists.
        viewModel.list.observe(viewLifecycleOwner) {
            when (it) {
                is State.Loading -> binding.toolbarLayout.loadingProgressBar.show()
                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    listAdapter.setData(it.data.or(emptyList()))
                }
                is State.Error -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    // Only the latest snackbar is kept; a later error overwrites the reference.
                    snackbar = binding.list.showError(it.error)
                }
            }
        }
    }

    override fun onSupportInvisible() {
        // Hides a pending error so it does not stay on screen after the user navigates away.
        snackbar?.dismiss()
        super.onSupportInvisible()
    }
}
