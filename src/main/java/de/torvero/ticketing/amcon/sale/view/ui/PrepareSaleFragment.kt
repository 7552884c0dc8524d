/*
 * The view model's product state drives the progress bar, the list rows and the buy button. A
 * product outside the pre-sale range closes the whole activity with a result code instead of
 * offering a retry. The adapter's four callbacks feed the view model while the user types and
 * picks dates.
 */
package de.torvero.ticketing.amcon.sale.view.ui

import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.util.dateForNow
import de.torvero.ticketing.amcon.sale.domain.model.Fare
import de.torvero.ticketing.amcon.sale.view.model.ProductOutsideOfPresaleRange
import de.torvero.ticketing.amcon.sale.view.model.TicketPrepareSaleViewModel
import de.torvero.ticketing.amcon.sale.view.ui.adapter.TicketPrepareSaleAdapter
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.util.onDateChanged
import de.torvero.ticketing.core.util.onTextChanged
import de.torvero.ticketing.databinding.FragmentExecuteSaleBinding
import de.torvero.ticketing.kit.core.error.showErrorAndRetry
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

/**
 * First step of a sale: the product chosen by category and title, or by a route's fare, with the
 * passenger and the start of validity; the next step picks the payment.
 */
class PrepareSaleFragment : BaseFragment<FragmentExecuteSaleBinding>(R.layout.fragment_execute_sale) {
    override val binding by viewBinding(FragmentExecuteSaleBinding::bind)
    private val viewModel by viewModel<TicketPrepareSaleViewModel>()
    private var snackbar: Snackbar? = null
    /**
     * Built with the fragment rather than its view, so it outlives each view, and onDestroyView
     * releases it through destroy. Its callbacks bind the first name, last name, birthday and
     * validity date inputs.
     */
    private val listAdapter = TicketPrepareSaleAdapter(
        { viewModel.bindFirstName(it.onTextChanged()) },
        { viewModel.bindLastName(it.onTextChanged()) },
        { viewModel.bindBirthdayPicker(it.onDateChanged()) },
        { viewModel.bindDatePicker(it.onDateChanged()) }
    )

    private val fare get() = arguments?.getSerializable("fare") as? Fare
    /**
     * Read again on every access, so without a validDate argument each read is a new now.
     */
    private val validDate get() = arguments?.getSerializable("validDate") as? Date ?: dateForNow()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.user.observe(viewLifecycleOwner) { it.ifPresent { user -> listAdapter.setUser(user) } }
        viewModel.product.observe(viewLifecycleOwner) { state ->
            binding.footerLayout.buy.isEnabled = state is State.Idle && state.data.isPresent
            when (state) {
                is State.Loading -> binding.progressBar.show()
                is State.Idle -> {
                    binding.progressBar.hide()
                    state.data.ifPresent { listAdapter.setProduct(it, validDate) }
                }
                is State.Error -> {
                    binding.progressBar.hide()
                    if (state.error is ProductOutsideOfPresaleRange) {
                        // No retry here: the caller gets result code 868, and the activity closes.
                        activity?.setResult(868)
                        activity?.finish()
                    } else {
                        // Kept so onSupportInvisible can dismiss it; retry repeats the same load.
                        snackbar = binding.list.showErrorAndRetry(state.error) { loadProduct() }
                    }
                }
            }
        }
        loadProduct()
    }

    private fun loadProduct() {
        // A local copy lets the null check smart-cast; the property re-reads the arguments on each
        // access.
        val fare = fare
        if (fare != null) {
            viewModel.loadProduct(fare, validDate)
        } else {
            // Missing category or title arguments are sent as empty strings.
            viewModel.loadProduct(arguments?.getString("category").orEmpty(), arguments?.getString("title").orEmpty())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbarLayout.toolbar) {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
            title = arguments?.getString("title") ?: getString(R.string.ticket_buy_ticket)
        }
        // onViewCreated runs before onActivityCreated, so the list has its adapter before the
        // first product state reaches it.
        binding.list.init(context, listAdapter)
        binding.footerLayout.buy.title = getString(R.string.ticket_select_payment_method)
        binding.footerLayout.buy.setOnClickListener {
            viewModel.prepareSale()
            start(PaymentMethodFragment())
        }
    }

    override fun onSupportInvisible() {
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    override fun onDestroyView() {
        listAdapter.destroy()
        super.onDestroyView()
    }
}
