/*
 * Renders the check-purchase screen from ExecuteSaleViewModel's LiveData and forwards taps back to
 * it. One adapter shows the payment and basket items; the other shows the checks and totals, with
 * the term toggles and the links to info screens. The view model extension is created in onCreate
 * and bound in onActivityCreated. It handles sale results and gets pause and destroy callbacks
 * from this fragment.
 */
package de.torvero.ticketing.taf.payment.view.ui

import android.os.Bundle
import android.view.View
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.TafFragmentExecuteSaleBinding
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.taf.info.view.TafInfoFragment
import de.torvero.ticketing.taf.payment.view.model.ExecuteSaleViewModel
import de.torvero.ticketing.taf.payment.view.model.ExecuteSaleViewModelExtension
import de.torvero.ticketing.taf.product.domain.model.isBikeBox
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The last step before paying: the chosen payment, the basket and the order totals with the
 * terms to accept, and the buy button that places the order.
 */
class ExecuteSaleFragment : BaseFragment<TafFragmentExecuteSaleBinding>(R.layout.taf_fragment_execute_sale) {
    override val binding by viewBinding(TafFragmentExecuteSaleBinding::bind)
    private val viewModel: ExecuteSaleViewModel by viewModel()
    private val showAcceptPrivacyPolicy: Boolean by inject()
    private lateinit var viewModelExtension: ExecuteSaleViewModelExtension

    private val listAdapter = ExecuteSaleListAdapter()
    /**
     * Created on first use in onViewCreated, on the main thread only, so it needs no
     * synchronisation.
     */
    private val totalsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ExecuteSalePriceListAdapter(
            showAcceptPrivacyPolicy,
            { viewModel.toggleTerms() },
            { viewModel.toggleBikeBoxTerms() },
            { viewModel.togglePrivacyStatement() },
            { start(TafInfoFragment.conditions()) },
            { start(TafInfoFragment.dataProtection()) },
            { start(TafInfoFragment.additionalConditions()) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it already exists when onActivityCreated binds it and when lifecycle
        // callbacks reach it.
        viewModelExtension = ExecuteSaleViewModelExtension(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
            title = getString(R.string.ticket_check_purchase)
        }
        binding.list.init(context, listAdapter)
        binding.totalsList.init(context, totalsAdapter)
        binding.buy.title = getString(R.string.ticket_buy_ticket)
        // The outcome arrives later through the executeSale observer, not from this call.
        binding.buy.setOnClickListener { viewModel.executeSale() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelExtension.bind(this, view)
        // Updates only when both the payment and the items are present. The bike box term shows
        // once any item's product is a bike box.
        viewModel.list.observe(viewLifecycleOwner) { (payment, items) ->
            if (payment != null && items != null) {
                listAdapter.setData(payment, items)
                totalsAdapter.showBikeBoxTerm = items.any { it.first.orNull()?.isBikeBox == true }
            }
        }
        viewModel.totalPrice.observe(viewLifecycleOwner) { (checks, totals) ->
            totalsAdapter.setData(checks, totals.orEmpty())
        }
        viewModel.buyButtonEnable.observe(viewLifecycleOwner) { binding.buy.isEnabled = it }
        viewModel.buyButtonState.observe(viewLifecycleOwner) {
            // setState takes State<Any>, while the observed state has a different type.
            @Suppress("UNCHECKED_CAST")
            binding.buy.setState(it as State<Any>)
            // Term toggles and links are disabled while the sale is loading.
            totalsAdapter.isEnable = !it.isLoading
        }
        viewModel.executeSale.observe(viewLifecycleOwner) { viewModelExtension.handleSale(it, this) }
    }

    /**
     * Pauses the extension whenever the screen is hidden.
     */
    override fun onSupportInvisible() {
        viewModelExtension.onPause()
        super.onSupportInvisible()
    }

    override fun onDestroyView() {
        // The extension is released before the base class tears down the view.
        viewModelExtension.onDestroy()
        super.onDestroyView()
    }
}
