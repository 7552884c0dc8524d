/*
 * Shows a product's options as swipeable tabs under a toolbar and lets the user add the configured
 * product to the basket. Each product emission sets the toolbar title and builds one
 * ProductOptionListFragment page per option. Page changes report validity to the view model, and
 * the validation stream toggles the next menu item. Tapping that item calls addToBasket, and the
 * resulting state shows progress, opens the basket list or shows an error snackbar. The menu is
 * inflated in onViewCreated, which runs before onActivityCreated looks up the next item.
 */
package de.torvero.ticketing.taf.option.view.option.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout

import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentTagTabBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.taf.basket.view.BasketListFragment
import de.torvero.ticketing.taf.option.view.option.model.ProductOptionTabViewModel
import de.torvero.ticketing.taf.product.domain.model.ProductOption

import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductOptionTabFragment : BaseFragment<FragmentTagTabBinding>(R.layout.fragment_tag_tab) {
    override val binding by viewBinding(FragmentTagTabBinding::bind)

    private val viewModel by viewModel<ProductOptionTabViewModel>()
    /**
     * Keeps the latest error snackbar so onSupportInvisible can dismiss it. Each new error
     * overwrites it.
     */
    private var snackbar: Snackbar? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each emission installs a new adapter, rebuilding every option page.
        viewModel.product.observe(viewLifecycleOwner) { product ->
            binding.toolbarLayout.toolbarTitle.text = product.name
            val options = product.options
            // With zero or one option the tab strip is hidden. With two or more it is shown.
            binding.tabLayout.isGone = options.size <= 1
            binding.viewPager.adapter = TabAdapter(childFragmentManager, options)
        }

        // This relies on prepare_sale already being inflated in onViewCreated.
        val item = binding.toolbarLayout.toolbar.menu.findItem(R.id.next)
        // This observer and the basket state observer both set this item's visibility, so the
        // later emission wins.
        viewModel.validation.observe(viewLifecycleOwner) { valid ->
            item.isVisible = valid
        }

        viewModel.addToBasketState.observe(viewLifecycleOwner) { state ->
            item.isVisible = !state.isLoading
            when (state) {
                is State.Loading          -> binding.toolbarLayout.loadingProgressBar.show()
                is State.Idle             -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    // Idle is handled as completion and navigates to the basket list.
                    start(BasketListFragment())
                }
                is State.Error            -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    // showError returns the snackbar, which is stored for later dismissal.
                    snackbar = binding.viewPager.showError(state.error)
                }
            }
        }
    }

    override fun onSupportInvisible() {
        // Dismissed before super, so an error does not linger over the next screen.
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.toolbar.run {
            setNavigationIcon()
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            inflateMenu(R.menu.prepare_sale)

            setOnMenuItemClickListener { menuItem: MenuItem ->
                when (menuItem.itemId) {
                    // Other ids do nothing.
                    R.id.next -> viewModel.addToBasket()
                }
                // Every click counts as handled, including unknown ids.
                true
            }
        }

        binding.viewPager.run {
            // Keeps the tab indicator in step with swipes.
            addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))

            // Only the first tab counts as a valid configuration
            addOnPageChangeListener(object : TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout) {
                override fun onPageSelected(position: Int) {
                    // Reports true for page 0 and false for every other page.
                    viewModel.validConfig(position == 0)
                }
            })
        }

        // Tabs are built from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Starts hidden until a Loading state shows it.
        binding.toolbarLayout.loadingProgressBar.hide()
    }

    /**
     * Creates one page per option, and the count and titles follow the list's order.
     */
    class TabAdapter(fm: FragmentManager, val options: List<ProductOption>) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return options.size
        }

        override fun getItem(position: Int): Fragment {
            // A new page fragment is created whenever the pager needs one, with the option at this
            // position and MULTI_TICKET set to false.
            return ProductOptionListFragment().apply {
                arguments = bundleOf(
                    "option" to options[position],
                    "MULTI_TICKET" to false
                )
            }
        }

        override fun getPageTitle(position: Int): String {
            // The option name becomes the tab label.
            return options[position].name
        }
    }
}
