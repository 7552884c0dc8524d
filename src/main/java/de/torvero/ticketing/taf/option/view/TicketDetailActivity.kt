/*
 * Opens a product passed in the launching intent and hands it to a ProductListViewModel. Products
 * with options show an option tab fragment, and products without options go straight into the
 * basket. The add-to-basket state then drives the screen: Loading shows the indicator, Idle opens
 * the basket list and Error shows a snackbar. The last snackbar is kept so it can be dismissed in
 * onDestroy.
 */
package de.torvero.ticketing.taf.option.view

import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.TicketContainerActivityWithLoadingBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.taf.basket.view.BasketListFragment
import de.torvero.ticketing.taf.option.view.option.ui.ProductOptionTabFragment
import de.torvero.ticketing.taf.product.domain.model.Product
import de.torvero.ticketing.taf.product.view.model.ProductListViewModel
import me.yokeyword.fragmentation.SupportActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class TicketDetailActivity : SupportActivity() {

    companion object {
        const val PRODUCT = "product"
    }

    private var snackbar: Snackbar? = null

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TicketContainerActivityWithLoadingBinding.inflate(layoutInflater)
    }

    private val viewModel: ProductListViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Without the product extra, only an error snackbar appears, but the add-to-basket
        // observer below is still registered.
        if (intent?.hasExtra(PRODUCT) == true) {
            val product = intent.getSerializableExtra(PRODUCT) as Product
            viewModel.selectProduct(product)
            when {
                product.options.isNotEmpty() -> {
                    loadRootFragment(R.id.container, ProductOptionTabFragment())
                }
                else -> {
                    // savedInstanceState is null only on first creation, so a recreated activity
                    // does not add the same product again.
                    if (savedInstanceState == null) {
                        viewModel.addToBasket()
                    }
                }
            }
        } else {
            snackbar = binding.container.showError(getString(R.string.error_ticket_not_found))
        }

        // The indicator starts hidden, and the observer below shows it only for Loading.
        binding.loading.hide()
        viewModel.addToBasketState.observe(this) {
            when (it) {
                is State.Loading -> binding.loading.show()
                is State.Idle -> {
                    binding.loading.hide()
                    start(BasketListFragment())
                }
                is State.Error -> {
                    binding.loading.hide()
                    snackbar = binding.container.showError(it.error)
                }
            }
        }
    }

    override fun onDestroy() {
        snackbar?.dismiss()
        super.onDestroy()
    }

}
