/*
 * Shows a searchable list of tariff stations for one product option. Text from the search view
 * goes to the view model, and its searchState fills the adapter and switches between the list and
 * the empty placeholder. Tapping a station hands that station, the option and the config to the
 * view model for validation. When validationState reports success, the change is saved and the
 * fragment pops back to a tab fragment chosen by the multi-ticket flag; when it reports failure,
 * an error snackbar is shown and kept so it can be dismissed later.
 */
package de.torvero.ticketing.taf.option.view.station.ui

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import com.google.android.material.snackbar.Snackbar

import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentSearchListBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.hideKeyboard
import de.torvero.ticketing.taf.option.view.option.ui.ProductOptionTabFragment
import de.torvero.ticketing.taf.option.view.station.model.TariffStationListViewModel
import de.torvero.ticketing.taf.product.domain.model.ProductConfig
import de.torvero.ticketing.taf.product.domain.model.ProductOption
import de.torvero.ticketing.taf.ticket.view.ui.MultiTicketDevalueTabFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class TariffStationSearchFragment : BaseFragment<FragmentSearchListBinding>(R.layout.fragment_search_list) {

    /**
     * These are the argument keys. The OPTION and CONFIG values must be Serializable instances of
     * ProductOption and ProductConfig, or the casts in the delegates below throw when first read.
     */
    companion object {
        public const val OPTION = "option"
        public const val CONFIG = "config"
        public const val MULTI_TICKET = "MULTI_TICKET"
    }

    override val binding by viewBinding(FragmentSearchListBinding::bind)

    private var snackbar: Snackbar? = null

    private val viewModel: TariffStationListViewModel by viewModel()

    private val option: ProductOption by argument { getSerializable(OPTION) as ProductOption }

    private val config: ProductConfig by argument { getSerializable(CONFIG) as ProductConfig }

    /**
     * When the key is absent this defaults to false, so callers outside the multi-ticket flow need
     * not set it.
     */
    private val multiTicket: Boolean by argument { getBoolean(MULTI_TICKET, false) }

    /**
     * The click lambda reads option and config only when a station is tapped, not when the adapter
     * is created.
     */
    private val listAdapter = TariffStationListAdapter(false) { tariffStation ->
        viewModel.validConfig(option, tariffStation, config)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.searchState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> binding.loadingProgressBar.show()

                is State.Idle -> {
                    binding.loadingProgressBar.hide()
                    // An absent value leaves the previous list and visibility as they were, while
                    // an empty list hides the list and shows the empty placeholder.
                    state.data.ifPresent { list ->
                        listAdapter.setData(list)

                        val empty = list.isEmpty()
                        binding.list.isVisible = !empty
                        binding.empty.isVisible = empty
                    }
                }

                is State.Error -> {
                    binding.loadingProgressBar.hide()
                    view.hideKeyboard(context)
                    // The returned snackbar is stored so that onSupportInvisible can dismiss it.
                    snackbar = binding.list.showError(state.error)
                }
            }
        }

        viewModel.validationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> binding.loadingProgressBar.show()

                is State.Idle -> {
                    binding.loadingProgressBar.hide()
                    // result tells whether the selected station is valid for the option
                    state.data.ifPresent { (result, station) ->
                        if (result) {
                            viewModel.saveChange(option, station, config)
                            // The change is saved before popping, and the multi-ticket flag
                            // decides whether the back stack returns to the devalue tab or to the
                            // option tab.
                            popTo(
                                if (multiTicket)
                                    MultiTicketDevalueTabFragment::class.java
                                else
                                    ProductOptionTabFragment::class.java
                                , false
                            )
                        } else {
                            view.hideKeyboard(context)
                            snackbar = binding.list.showError(
                                getString(R.string.ticket_error_option_validation)
                            )
                        }
                    }
                }
                is State.Error -> {
                    binding.loadingProgressBar.hide()
                    view.hideKeyboard(context)
                    snackbar = binding.list.showError(state.error)
                }
            }

        }
    }

    /**
     * This clears transient UI, the snackbar and the keyboard, when the fragment stops being
     * visible.
     */
    override fun onSupportInvisible() {
        snackbar?.dismiss()
        view?.hideKeyboard(context)
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        binding.searchView.apply {
            // The view is iconified by default but expanded and focused at once, so the search
            // field is open when the screen appears.
            setIconifiedByDefault(true)
            isFocusable = true
            isIconified = false
            requestFocusFromTouch()
            // Returning true consumes the close event, so closing the search navigates back
            // instead of only collapsing the field.
            setOnCloseListener {
                activity?.onBackPressed()
                true
            }
        }

        binding.list.init(context, listAdapter)
        // The spinner stays hidden until searchState or validationState reports Loading.
        binding.loadingProgressBar.hide()

        // This is where search input starts flowing into the view model; its results come back
        // through the searchState observer set up in onActivityCreated.
        viewModel.bind(binding.searchView)
    }
}
