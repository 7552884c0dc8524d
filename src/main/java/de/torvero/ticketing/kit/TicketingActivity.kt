/*
 * Hosts the ticketing screens in one container and picks the first fragment from the injected
 * Module and the intent extras. Amcon and Taf each inspect the extra "fare". When it holds the
 * type that module expects, the follow-on screen gets all extras as arguments; otherwise the
 * module's category fragment opens without arguments. Heag always opens SelectProductFragment with
 * the extras. The companion holds ERROR_MESSAGE and eight consecutive ints from 864 to 871.
 */
package de.torvero.ticketing.kit

import android.os.Bundle

import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.view.ui.AmconTicketCategoryFragment
import de.torvero.ticketing.amcon.sale.domain.model.Fare
import de.torvero.ticketing.amcon.sale.view.ui.PrepareSaleFragment
import de.torvero.ticketing.core.domain.Module
import de.torvero.ticketing.heag.product.view.ui.SelectProductFragment
import de.torvero.ticketing.taf.product.domain.model.FindProductRequest
import de.torvero.ticketing.taf.product.view.ui.ProductListFragment
import de.torvero.ticketing.taf.product.view.ui.TafTicketCategoryFragment

import me.yokeyword.fragmentation.SupportActivity

import org.koin.android.ext.android.inject

class TicketingActivity : SupportActivity() {

    /**
     * Resolved through Koin on first access, which happens in onCreate.
     */
    private val module: Module by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ticket_container_activity)
        // After recreation the fragment manager restores the fragments itself, so loading a root
        // again would add a second one.
        if (savedInstanceState != null) return

        val ticketCategoryFragment = when (module) {
            Module.Amcon -> {
                val fare = intent?.extras?.getSerializable("fare")
                if (fare is Fare) {
                    PrepareSaleFragment().apply {
                        arguments = intent?.extras
                    }
                } else AmconTicketCategoryFragment()
            }
            // Loads and returns here, skipping the shared load at the end of onCreate.
            Module.Heag -> return loadRootFragment(R.id.container, SelectProductFragment().apply {
                arguments = intent?.extras
            })
            Module.Taf -> {
                // Same "fare" key as Amcon, but only a FindProductRequest leads to the product
                // list.
                val product = intent?.extras?.getSerializable("fare")
                if (product is FindProductRequest) {
                    ProductListFragment().apply {
                        arguments = intent?.extras
                    }
                } else TafTicketCategoryFragment()
            }
            else -> return
        }
        // Reached only for Amcon and Taf; any other module returned above and leaves the container
        // empty.
        loadRootFragment(R.id.container, ticketCategoryFragment)
    }

    companion object {
        const val ERROR_MESSAGE = "ERROR_MESSAGE"
        const val BUY_REQUEST = 864
        const val TICKET_CREATED = 865
        const val TICKET_IN_CREATION = 866
        const val BUY_ERROR_CONNECT = 867
        const val BUY_OUTSIDE_OF_PRESALE_RANGE = 868
        const val MULTI_TICKET_CREATED = 869
        const val PAYMENT_NEED_VERIFY = 870
        const val RUNNING_ORDER = 871
    }
}
