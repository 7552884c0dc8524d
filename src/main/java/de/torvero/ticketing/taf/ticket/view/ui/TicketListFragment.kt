/*
 * Shows a pull-to-refresh list of order tickets, either active or expired depending on the
 * IS_VALID argument. onViewCreated registers observers on the ticket view model's State stream and
 * on the notification view model's dialog and message streams, then requests the first load and
 * binds swipe refresh to reload. Idle states fill the adapter and toggle the empty text. For
 * active tickets, each loaded ticket is handed to scheduleNotification, and the confirm dialogs it
 * triggers come back through dialogState.
 */
package de.torvero.ticketing.taf.ticket.view.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.ListWithReloadBinding
import de.torvero.ticketing.kit.core.error.showErrorAndRetry
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.SwipeRefreshLayoutExt
import de.torvero.ticketing.taf.notification.view.NotificationViewModel
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.payment.domain.model.isMultiTicket
import de.torvero.ticketing.taf.ticket.view.model.TicketListViewModel
import me.yokeyword.fragmentation.SupportFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Zeigt eine Liste von aktiven oder abgelaufenen Tickets
 */
class TicketListFragment : BaseFragment<ListWithReloadBinding>(R.layout.list_with_reload) {

  /**
   * Kept so onSupportInvisible can dismiss the retry snackbar when the fragment is hidden.
   */
  private var snackbar: Snackbar? = null

  override val binding: ListWithReloadBinding by viewBinding(ListWithReloadBinding::bind)

  private val notificationViewModel: NotificationViewModel by viewModel()

  private val viewModel: TicketListViewModel by viewModel()

  private val swipeRefreshLayoutExt = SwipeRefreshLayoutExt()

  /**
   * Read from the fragment arguments; true selects active tickets and false expired ones, and it
   * decides the empty text, what reload loads and whether notifications are scheduled.
   */
  private val isValid: Boolean by argument { getBoolean(IS_VALID) }

  override fun onSupportInvisible() {
    snackbar?.dismiss()
    super.onSupportInvisible()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.empty.setText(getString(if (isValid) R.string.ticket_empty_active_ticket else R.string.ticket_empty_invalid_ticket))
    binding.list.init(context, listAdapter)

    viewModel.state.observe(viewLifecycleOwner) {
      when (it) {
        is State.Loading -> swipeRefreshLayoutExt.showLoading(true)
        is State.Idle -> {
          swipeRefreshLayoutExt.showLoading(false)
          // An Idle state without data is shown as an empty list, so the empty text becomes
          // visible.
          showData(it.data.orNull() ?: emptyList())
          if (isValid) {
            // Runs on every Idle emission, so each reload schedules notifications again for all
            // loaded active tickets.
            it.data.ifPresent { tickets -> tickets.forEach { notificationViewModel.scheduleNotification(it) } }
          }
        }
        is State.Error -> {
          swipeRefreshLayoutExt.showLoading(false)
          // The retry action goes through reload, so it loads the same kind of tickets as the
          // first request.
          snackbar = binding.list.showErrorAndRetry(it.error) { reload() }
        }
      }
    }

    notificationViewModel.dialogState.observe(viewLifecycleOwner) { (ticket, date) ->
      val message = when {
        ticket.bikeBoxTicket != null -> getString(R.string.dialog_bike_box_ticket_notification)
        ticket.vrrTicket != null -> getString(R.string.dialog_ticket_notification, ticket.vrrTicket.name)
        else -> null
      }
      if (message != null) {
        AlertDialog.Builder(requireContext())
          .setTitle(R.string.dialog_title_notice)
          .setMessage(message)
          .setPositiveButton(android.R.string.ok) { di, _ ->
            notificationViewModel.setNotification(ticket, date)
            di.dismiss()
          }
          .setNegativeButton(android.R.string.cancel) { di, _ ->
            notificationViewModel.notShowNotification(ticket)
            di.dismiss()
          }
          .show()
      }
    }

    notificationViewModel.notificationState.observe(viewLifecycleOwner) {
      AlertDialog.Builder(requireContext())
        .setTitle(R.string.dialog_title_notice)
        .setMessage(it)
        .setPositiveButton(android.R.string.ok, null)
        .show()
    }

    // Called after the observers are registered, so the view model's resulting states reach the
    // observer above.
    viewModel.initTickets(isValid)

    swipeRefreshLayoutExt.bind(binding.swipeRefreshLayout) { reload() }
  }

  private fun showData(tickets: List<OrderTicket>) {
    val empty = tickets.isEmpty()
    binding.empty.visibility = if (empty) View.VISIBLE else View.GONE
    binding.list.visibility = if (empty) View.GONE else View.VISIBLE
    listAdapter.setData(tickets, isValid)
  }

  /**
   * A reload of expired tickets passes false, while the adapter's load-more click passes true.
   */
  fun reload() {
    if (isValid) viewModel.loadValidTickets()
    else viewModel.loadInvalidTickets(false)
  }

  /**
   * Details are started on the parent fragment, so the cast requires it to be a SupportFragment. A
   * VRR multi ticket opens TafMultiTicketDetailFragment, any other VRR ticket opens the web
   * detail, and a bike box ticket opens its own detail. A ticket with neither is only selected.
   */
  private val listAdapter = TicketAdapter(onTicketClick = {
    with(parentFragment as SupportFragment) {
      viewModel.selectOrderTicket(it)
      when {
        it.vrrTicket != null -> start(if (it.vrrTicket.isMultiTicket()) TafMultiTicketDetailFragment() else VrrTicketDetailWebFragment())
        it.bikeBoxTicket != null -> start(BikeBoxTicketDetailFragment())
      }
    }
  }, onLoadMoreClick = {
    viewModel.loadInvalidTickets(true)
  })

  companion object {
    // Argument key read by isValid; callers put a Boolean under it.
    const val IS_VALID = "IS_VALID"
  }
}
