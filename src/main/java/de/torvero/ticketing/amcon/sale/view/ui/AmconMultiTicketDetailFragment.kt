/*
 * Shows the entries of a multi-ticket as a list and offers a devalue action. The view model's
 * state drives the toolbar title, whether the devalue button is visible, and the list contents.
 * Tapping a list entry opens AmconTicketDetailFragment with that entry as its "ticket" argument.
 * The devalue button opens MultiTicketDevalueFragment and passes on the "validDate" argument this
 * fragment received. The list and button are set up in onViewCreated, and the state is observed in
 * onActivityCreated, which runs after it.
 */
package de.torvero.ticketing.amcon.sale.view.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.model.OrderStatus
import de.torvero.ticketing.amcon.sale.view.model.MultiTicketDetailViewModel
import de.torvero.ticketing.amcon.sale.view.ui.adapter.MultiTicketDetailAdapter
import de.torvero.ticketing.databinding.FragmentMultiTicketDetailBinding
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AmconMultiTicketDetailFragment :
  BaseFragment<FragmentMultiTicketDetailBinding>(R.layout.fragment_multi_ticket_detail) {
  override val binding by viewBinding { FragmentMultiTicketDetailBinding.bind(it) }
  private val viewModel: MultiTicketDetailViewModel by viewModel()
  /**
   * The click callback gets the tapped item, which is passed on as the "ticket" argument of a new
   * detail fragment.
   */
  private val listAdapter = MultiTicketDetailAdapter {
    start(AmconTicketDetailFragment().apply { arguments = bundleOf("ticket" to it) })
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    viewModel.state.observe(viewLifecycleOwner) {
      binding.toolbarLayout.toolbar.title = it.product?.ticketText
      // Devaluing is offered only while at least one ticket remains and the order is still
      // Created, so a remaining count of 0 or any other status hides the button.
      binding.devalue.isVisible = it.ticket.ticketsRemaining > 0 && it.ticket.status == OrderStatus.Created
      listAdapter.setData(it)
    }
  }

  private var snackbar: Snackbar? = null
  override fun onSupportInvisible() {
    snackbar?.dismiss()
    super.onSupportInvisible()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.toolbarLayout.toolbar.apply {
      setNavigationIcon()
      setNavigationOnClickListener { activity?.onBackPressed() }
    }
    binding.list.init(context, listAdapter)
    // This may be null when no "validDate" argument was given, and it is forwarded unchanged to
    // the devalue screen.
    val validity = arguments?.getSerializable("validDate")
    binding.devalue.apply {
      title = getString(R.string.ticket_goto_devalue)
      setOnClickListener { start(MultiTicketDevalueFragment().apply { arguments = bundleOf("validDate" to validity) }) }
    }
  }
}
