/*
 * Lets the user pick a tariff zone for a product option and keeps the choice only if it passes
 * validation. The product, option and config come from the fragment arguments, and the product's
 * tariffZones fill the list. A tap asks the view model to validate the zone. The fragment then
 * reacts to validationState: Loading shows the progress bar, an Idle result that is valid saves
 * the change and goes back, an invalid result or an Error shows a snackbar.
 */
package de.torvero.ticketing.taf.option.view.zone

import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentListBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.taf.product.domain.model.Product
import de.torvero.ticketing.taf.product.domain.model.ProductConfig
import de.torvero.ticketing.taf.product.domain.model.ProductOption
import org.koin.androidx.viewmodel.ext.android.viewModel

class TariffZoneListFragment : BaseFragment<FragmentListBinding>(R.layout.fragment_list) {

    override val binding by viewBinding(FragmentListBinding::bind)

    /**
     * Data
     */

    private val product by argument { getSerializable(PRODUCT) as Product }

    private val option by argument { getSerializable(OPTION) as ProductOption }

    private val config by argument { getSerializable(CONFIG) as ProductConfig }

    /**
     * The last snackbar shown is kept so that onSupportInvisible can dismiss it.
     */
    private var snackbar: Snackbar? = null

    /**
     * ViewModels
     */

    private val viewModel: TariffZoneViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it stops getting states once the view is
        // destroyed.
        viewModel.validationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    binding.toolbarLayout.loadingProgressBar.show()
                }
                is State.Idle -> {
                    binding.apply {
                        toolbarLayout.loadingProgressBar.hide()
                        // data is optional. With no data, this state only hides the progress bar.
                        // With data, it is unpacked as the validity flag and the changed config.
                        state.data.ifPresent { (valid, changed) ->
                            if (valid) {
                                // The change is saved before going back, so it is stored before
                                // this screen closes.
                                viewModel.saveChange(option, changed, config)
                                activity?.onBackPressed()
                            } else {
                                snackbar = list.showError(
                                    getString(R.string.ticket_error_option_validation)
                                )
                            }
                        }
                    }
                }
                is State.Error -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    snackbar = binding.list.showError(state.error)
                }
            }
        }
    }

    override fun onSupportInvisible() {
        // The snackbar is dismissed when the fragment is hidden, so an old error does not stay
        // over the next screen.
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbarLayout.toolbar) {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        binding.apply {
            toolbarLayout.apply {
                toolbarTitle.text = getString(R.string.title_tariff_zone)
                loadingProgressBar.hide()
            }
        }
        // A tap only starts validation. Saving happens later, in the validationState observer, and
        // only for a valid result.
        val adapter = TariffZoneListAdapter { zone ->
            viewModel.validConfig(option, zone, config)
        }

        binding.list.init(context, adapter)

        // The list is filled once, from the product argument, after the RecyclerView has its
        // adapter.
        adapter.setData(product.tariffZones)
    }

    companion object {
        const val PRODUCT = "product"
        const val OPTION = "option"
        const val CONFIG = "config"
    }
}
