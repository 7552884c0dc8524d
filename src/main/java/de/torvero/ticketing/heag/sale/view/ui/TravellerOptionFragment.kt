/*
 * Reuses the execute-sale layout: its list shows TravellerOptionAdapter rows for the product, and
 * the footer shows the product price and a next button. Name edits go straight to
 * TravellerOptionViewModel by row index, and each product emission refills the adapter and the
 * price.
 */
package de.torvero.ticketing.heag.sale.view.ui

import android.os.Bundle
import android.view.View
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.FragmentExecuteSaleBinding
import de.torvero.ticketing.heag.product.view.ui.util.price
import de.torvero.ticketing.heag.sale.view.model.TravellerOptionViewModel
import de.torvero.ticketing.heag.sale.view.ui.adapter.TravellerOptionAdapter
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Asks for the traveller names of the selected product, then goes on to the purchase check with
 * the arguments this screen was given.
 */
class TravellerOptionFragment : BaseFragment<FragmentExecuteSaleBinding>(R.layout.fragment_execute_sale) {

    override val binding by viewBinding(FragmentExecuteSaleBinding::bind)
    private val viewModel by viewModel<TravellerOptionViewModel>()

    /**
     * Each edit passes the row index with the new text, so the view model can tell which traveller
     * changed.
     */
    private val listAdapter = TravellerOptionAdapter(
        onFirstNameChanged = { index, name -> viewModel.changeTravellerFirstName(index, name) },
        onLastNameChanged = { index, name -> viewModel.changeTravellerLastName(index, name) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbarLayout.toolbar
        toolbar.setNavigationIcon()
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        toolbar.title = getString(R.string.traveller_name)
        // The layout's progress bar is hidden from the start; nothing here shows it again.
        binding.progressBar.hide()
        binding.list.init(context, listAdapter)

        binding.footerLayout.buy.title = getString(R.string.heag_next)
        binding.footerLayout.buy.setOnClickListener {
            // The same arguments Bundle is passed on, so CheckPurchaseFragment gets what this
            // screen received.
            start(CheckPurchaseFragment().also { it.arguments = arguments })
        }

        viewModel.product.observe(viewLifecycleOwner) { product ->
            listAdapter.setProduct(product)
            binding.footerLayout.amount.text = product.price()
        }
    }

    override fun onDestroyView() {
        // destroy runs before super, so the adapter is cleaned up while the view still exists.
        listAdapter.destroy()
        super.onDestroyView()
    }
}
