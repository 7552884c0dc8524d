/*
 * Lists the stations a product option can take. Tapping one asks the view model to check it
 * against the current config. A valid answer saves the change and goes back, while an invalid one
 * shows an error snackbar. The list loads only once fine-location permission is granted, and the
 * search bar opens a search screen with the same arguments.
 */
package de.torvero.ticketing.taf.option.view.station.ui

import android.Manifest
import android.os.Bundle
import com.tbruyelle.rxpermissions3.RxPermissions
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentSearchBarListBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.taf.option.view.station.model.TariffStationListViewModel
import de.torvero.ticketing.taf.product.domain.model.ProductConfig
import de.torvero.ticketing.taf.product.domain.model.ProductOption
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel

class TariffStationListFragment : BaseFragment<FragmentSearchBarListBinding>(R.layout.fragment_search_bar_list) {

    override val binding by viewBinding(FragmentSearchBarListBinding::bind)

    private val option: ProductOption by argument { getSerializable(OPTION) as ProductOption }
    private val config: ProductConfig by argument { getSerializable(CONFIG) as ProductConfig }
    private val multiTicket: Boolean by argument { getBoolean(MULTI_TICKET, false) }

    private val viewModel: TariffStationListViewModel by viewModel()

    /**
     * Holds only the latest snackbar shown, so onSupportInvisible can dismiss it when the screen
     * is covered.
     */
    private var snackbar: Snackbar? = null
    /**
     * Starts as an already-disposed instance so onDestroyView can dispose it safely even if
     * onViewCreated never assigned a subscription.
     */
    private var disposable: Disposable = Disposable.disposed()

    /**
     * The click lambda reads option and config only when a row is tapped, so the arguments are
     * already attached even though the adapter is built with the fragment.
     */
    private val listAdapter = TariffStationListAdapter(onClick = { station -> viewModel.validConfig(option, station, config) })

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both observers drive the same progress bar, so a Loading from one stream can be hidden
        // by an Idle or Error from the other.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is State.Loading -> {
                    binding.toolbarLayout.loadingProgressBar.show()
                }
                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    it.data.ifPresent {
                        listAdapter.setData(it)
                    }
                }
                is State.Error -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    snackbar = binding.list.showError(it.error)
                }
            }
        }
        viewModel.validationState.observe(viewLifecycleOwner) {
            when (it) {
                is State.Loading -> {
                    binding.toolbarLayout.loadingProgressBar.show()
                }
                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    // The payload is a pair: first says whether the choice is valid, and second is
                    // what saveChange stores.
                    it.data.ifPresent {
                        if (it.first) {
                            viewModel.saveChange(option, it.second, config)
                            // Leaves the screen only after saveChange has been called, so the
                            // previous screen comes back after the change is stored.
                            activity?.onBackPressed()
                        } else {
                            snackbar = binding.list.showError(getString(R.string.ticket_error_option_validation))
                        }
                    }
                }
                is State.Error -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    snackbar = binding.list.showError(it.error)
                }
            }
        }
    }

    override fun onDestroyView() {
        disposable.dispose()
        super.onDestroyView()
    }

    override fun onSupportInvisible() {
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.ticket_select_station)
        binding.list.init(context, listAdapter)
        binding.searchBarLayout.searchBar.setOnClickListener {
            start(TariffStationSearchFragment().apply {
                // Passes on the same three arguments so the search screen works on the same
                // option, config and multi-ticket flag.
                arguments = bundleOf(OPTION to option, CONFIG to config, MULTI_TICKET to multiTicket)
            })
        }
        // Hidden at first, because nothing loads until the permission result arrives.
        binding.toolbarLayout.loadingProgressBar.hide()
        // Reload the stations once the location permission has been granted
        disposable = RxPermissions(this).requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
            .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
            .filter { it.granted }
            .doOnNext { viewModel.load() }
            .subscribe()
    }

    companion object {
        const val OPTION = "option"
        const val CONFIG = "config"
        const val MULTI_TICKET = "MULTI_TICKET"
    }
}
