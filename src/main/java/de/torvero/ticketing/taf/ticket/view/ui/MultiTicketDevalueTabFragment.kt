/*
 * Shows a devalue screen with a toolbar, a tab strip, a pager holding one
 * ProductOptionListFragment per product option, and a devalue button. The product from
 * MultiTicketDevalueViewModel fills the pager, while option validation and the sale view model's
 * button flags drive the button's enabled state and look. Tapping the button asks the devalue view
 * model to devalue, passing whether the first page is shown, and each resulting state is handed to
 * the sale extension. An idle purchase state closes the screen. The extension is created in
 * onCreate, used from onActivityCreated and released in onDestroyView.
 */
package de.torvero.ticketing.taf.ticket.view.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.TafFragmentMultiTicketDevalueTabBinding
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.taf.option.view.option.model.ProductOptionTabViewModel
import de.torvero.ticketing.taf.option.view.option.ui.ProductOptionListFragment
import de.torvero.ticketing.taf.payment.view.model.ExecuteSaleViewModel
import de.torvero.ticketing.taf.payment.view.model.ExecuteSaleViewModelExtension
import de.torvero.ticketing.taf.product.domain.model.ProductOption
import de.torvero.ticketing.taf.ticket.view.model.MultiTicketDevalueViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MultiTicketDevalueTabFragment : BaseFragment<TafFragmentMultiTicketDevalueTabBinding>(R.layout.taf_fragment_multi_ticket_devalue_tab) {

  override val binding: TafFragmentMultiTicketDevalueTabBinding by viewBinding {
    TafFragmentMultiTicketDevalueTabBinding.bind(it)
  }

  private val optionTabViewModel: ProductOptionTabViewModel by viewModel()
  private val devalueViewModel: MultiTicketDevalueViewModel by viewModel()

  private lateinit var viewModelExtension: ExecuteSaleViewModelExtension

  /**
   * An empty option list still yields one page, whose fragment gets a null option and an empty
   * title, so the pager never has zero pages; three options give three pages titled by option
   * name.
   */
  class TabAdapter(fm: FragmentManager, val options: List<ProductOption>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getPageTitle(position: Int): String = if (options.isEmpty()) "" else options[position].name

    override fun getItem(position: Int): Fragment {
      val fragment = ProductOptionListFragment()
      fragment.arguments = bundleOf("option" to if (options.isEmpty()) null else options[position], "MULTI_TICKET" to true)
      return fragment
    }

    override fun getCount(): Int = if (options.isEmpty()) 1 else options.size

  }

  private fun devalue() {
    // The flag is true only when page index 0 is current.
    devalueViewModel.devalue(binding.viewPager.currentItem == 0)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The lateinit extension must already be set by onCreate, or this access throws.
    viewModelExtension.viewModel().acceptAll()

    // Each product emission installs a new adapter, so the pages are rebuilt; tabs appear only
    // with two or more options.
    devalueViewModel.productState.observe(viewLifecycleOwner) { product ->
      binding.tabLayout.isVisible = product.options.size > 1

      binding.viewPager.adapter = TabAdapter(childFragmentManager, product.options)

      binding.devalue.isVisible = true
    }

    // This observer and buyButtonEnable below both set the button's enabled flag, so whichever
    // emits last decides.
    optionTabViewModel.validation.observe(viewLifecycleOwner) { valid ->
      binding.devalue.isEnabled = valid
    }

    viewModelExtension.bind(this, view, true)
    viewModelExtension.viewModel().buyButtonEnable.observe(viewLifecycleOwner) { binding.devalue.isEnabled = it }
    viewModelExtension.viewModel().buyButtonState.observe(viewLifecycleOwner) { binding.devalue.setState(it as State<Any>) }

    // Idle states are not pushed to the button, which keeps its last look, but every state, idle
    // or not, still reaches handleSale.
    devalueViewModel.devalueState.observe(viewLifecycleOwner) { state ->
      if (!state.isIdle) {
        binding.devalue.setState(state)
      }
      viewModelExtension.handleSale(state, this)
    }

    viewModelExtension.viewModel().purchasedState.observe(viewLifecycleOwner) { state ->
      if (state.isIdle) {
        activity?.onBackPressed()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The sale view model is resolved here so the extension exists before onActivityCreated uses
    // it.
    val viewModel: ExecuteSaleViewModel by viewModel()
    viewModelExtension = ExecuteSaleViewModelExtension(viewModel)
  }

  override fun onDestroyView() {
    viewModelExtension.onDestroy()
    super.onDestroyView()
  }

  override fun onSupportInvisible() {
    viewModelExtension.onPause()
    super.onSupportInvisible()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.toolbarLayout.toolbar.apply {
      setNavigationIcon()
      setNavigationOnClickListener { activity?.onBackPressed() }
      title = getString(R.string.ticket_title_devalue)
    }

    binding.viewPager.apply {
      // This plain listener moves the tab selection as the page changes.
      addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
      // This subclass overrides onPageSelected without calling super, so it only reports whether
      // page 0 is selected and leaves the tab syncing to the listener above.
      addOnPageChangeListener(object : TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout) {
        override fun onPageSelected(position: Int) {
          optionTabViewModel.validConfig(position == 0)
        }
      })
    }

    // The tab strip takes its titles from the adapter's getPageTitle.
    binding.tabLayout.setupWithViewPager(binding.viewPager)

    val devalue = getString(R.string.ticket_devalue)
    binding.devalue.title = devalue
    binding.devalue.background = ContextCompat.getDrawable(requireContext(), R.drawable.purchase_state)
    binding.devalue.setOnClickListener { devalue() }
  }
}
