/*
 * Shows the option built by BikeBoxDetailViewModel and sends the adapter's choices (box, period,
 * terms) back to it. The view model's validation decides whether "next" is offered. "Next" checks
 * the login and then asks the view model to prepare the sale. The state of that sale drives the
 * progress bar, opens the basket on success or shows an error.
 */
package de.torvero.ticketing.taf.bikebox.view.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentListBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.user.ui.UserLoginFragment
import de.torvero.ticketing.taf.basket.view.BasketListFragment
import de.torvero.ticketing.taf.bikebox.view.model.BikeBoxDetailViewModel
import de.torvero.ticketing.taf.bikebox.view.ui.adapter.BikeBoxDetailAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The chosen bike box place: its pictures, boxes and booking periods; with a box, a period and the
 * terms accepted, "next" puts the booking in the basket (a logged-in customer is needed).
 */
class BikeBoxDetailFragment : BaseFragment<FragmentListBinding>(R.layout.fragment_list) {
    override val binding by viewBinding(FragmentListBinding::bind)
    private val viewModel by viewModel<BikeBoxDetailViewModel>()
    private var snackbar: Snackbar? = null
    /**
     * A picture opens full screen with the place name as its title; choosing a box can scroll the
     * list to a given position.
     */
    private val listAdapter = BikeBoxDetailAdapter(
        showImage = { place, url ->
            start(UrlImageFragment().apply { arguments = bundleOf(UrlImageFragment.TITLE to place.name, UrlImageFragment.URL to url) })
        },
        selectBox = { viewModel.selectBox(it) },
        scrollTo = { binding.list.smoothScrollToPosition(it) },
        selectPeriod = { viewModel.selectPeriod(it) },
        checkTerm = { viewModel.checkTerm(it) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
            inflateMenu(R.menu.prepare_sale)
            setOnMenuItemClickListener {
                // After a login started here, the sale is prepared once the login screen reports
                // success.
                if (it.itemId == R.id.next) viewModel.checkSession { loggedIn ->
                    if (loggedIn) viewModel.prepareSale()
                    else start(UserLoginFragment().apply { onLoggedIn = { this@BikeBoxDetailFragment.viewModel.prepareSale() } })
                }
                true
            }
        }
        // Stays hidden until prepareSale reports loading.
        binding.toolbarLayout.loadingProgressBar.hide()
        binding.list.init(context, listAdapter)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each new option rebuilds the list and sets the title to the place name.
        viewModel.option.observe(viewLifecycleOwner) {
            binding.toolbarLayout.toolbarTitle.text = it.place.name
            listAdapter.setData(it)
        }
        viewModel.validation.observe(viewLifecycleOwner) {
            // "next" is shown only while the view model reports a valid choice.
            binding.toolbarLayout.toolbar.menu.findItem(R.id.next).isVisible = it
        }
        viewModel.prepareSale.observe(viewLifecycleOwner) { state ->
            if (state.isLoading) binding.toolbarLayout.loadingProgressBar.show() else binding.toolbarLayout.loadingProgressBar.hide()
            // An idle answer of false stays on this screen; only true opens the basket.
            when (state) {
                is State.Idle -> if (state.data.or(false)) start(BasketListFragment())
                is State.Error -> snackbar = binding.list.showError(state.error)
                else -> {}
            }
        }
    }

    override fun onSupportInvisible() {
        // Dismissed here so an error from this screen does not stay over the next one.
        snackbar?.dismiss()
        super.onSupportInvisible()
    }
}
