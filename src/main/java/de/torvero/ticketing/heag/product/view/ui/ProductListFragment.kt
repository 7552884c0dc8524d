/*
 * Lists products and leads the user from a chosen product into the purchase flow, logging in first
 * if needed. The view model supplies the product list, and the adapter displays it. A tap goes
 * through showProduct, which asks the view model about the session. Once logged in, showNext
 * stores the selection and opens either a traveller-name step or a purchase check.
 */
package de.torvero.ticketing.heag.product.view.ui

import android.os.Bundle
import android.view.View
import de.torvero.ticketing.R
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.model.util.requireTravellerNames
import de.torvero.ticketing.heag.product.view.model.ProductListViewModel
import de.torvero.ticketing.heag.product.view.ui.adapter.ProductAdapter
import de.torvero.ticketing.heag.sale.view.ui.CheckPurchaseFragment
import de.torvero.ticketing.heag.sale.view.ui.TravellerOptionFragment
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.user.ui.UserLoginFragment
import de.torvero.ticketing.databinding.FragmentSimpleListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductListFragment :
    BaseFragment<FragmentSimpleListBinding>(R.layout.fragment_simple_list) {

    override val binding: FragmentSimpleListBinding by viewBinding(FragmentSimpleListBinding::bind)

    private val viewModel: ProductListViewModel by viewModel()
    /**
     * Created with the fragment, not the view, so the same adapter is reused; each item click is
     * routed to showProduct.
     */
    private val listAdapter = ProductAdapter { showProduct(it) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed; each emission
        // replaces the adapter's data.
        viewModel.products.observe(viewLifecycleOwner) { listAdapter.setData(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbarLayout.toolbar.apply {
                setNavigationIcon()
                setNavigationOnClickListener {
                    activity?.onBackPressed()
                }
                title = getString(R.string.ticket_title_tickets)
            }
            list.init(context, listAdapter)
        }
    }

    private fun showProduct(product: Product) {
        // The callback's flag decides whether to continue now or to open the login screen first.
        viewModel.checkSession { loggedIn ->
            if (loggedIn) {
                showNext(product)
            } else {
                start(UserLoginFragment().apply {
                    // After a successful login the flow resumes with the same product the user
                    // tapped.
                    onLoggedIn = { showNext(product) }
                })
            }
        }
    }

    private fun showNext(product: Product) {
        viewModel.selectProduct(product)
        val fragment: BaseFragment<*> =
            if (product.requireTravellerNames()) {
                TravellerOptionFragment()
            } else {
                CheckPurchaseFragment()
            }
        // Passes this fragment's own arguments on, so the next screen receives the same bundle.
        fragment.arguments = arguments
        start(fragment)
    }

}
