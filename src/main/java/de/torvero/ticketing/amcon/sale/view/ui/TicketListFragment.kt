/*
 * Shows the purchased tickets from the view model's state that are active today when validTickets
 * is true, or inactive ones when it is false. Each state emission is filtered again and handed to
 * the adapter; when nothing matches, the list is hidden and an empty-state text is shown instead.
 * Tapping a ticket opens a detail screen through the parent fragment.
 */
package de.torvero.ticketing.amcon.sale.view.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.product.domain.util.dateForNow
import de.torvero.ticketing.amcon.sale.view.model.TicketOrderViewModel
import de.torvero.ticketing.amcon.sale.view.ui.adapter.TicketAdapter
import de.torvero.ticketing.amcon.sale.view.ui.util.isActive
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.ListBinding
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.ui.init
import me.yokeyword.fragmentation.SupportFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class TicketListFragment : BaseFragment<ListBinding>(R.layout.list) {
    private val viewModel: TicketOrderViewModel by viewModel()
    override val binding by viewBinding(ListBinding::bind)
    /**
     * Read on every state update and also passed to the adapter, so it selects both the filtered
     * half and the empty-state text.
     */
    var validTickets = true

    /**
     * Multi-tickets also call viewModel.showMultiTicket before the multi-ticket detail screen
     * opens. The parent fragment is cast to SupportFragment, so the cast throws if this fragment
     * is hosted anywhere else.
     */
    private val listAdapter = TicketAdapter { ticket ->
        val fragment = if (ticket.ticket.isMultiTicket) {
            viewModel.showMultiTicket(ticket)
            AmconMultiTicketDetailFragment()
        } else {
            AmconTicketDetailFragment()
        }
        (parentFragment as SupportFragment).start(fragment.apply {
            arguments = bundleOf("ticket" to ticket)
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, {
            setData(it)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            list.init(context, listAdapter)
        }
    }

    // Shows the active tickets when validTickets is set, otherwise the inactive ones.
    private fun setData(state: State<List<PurchasedTicket>>) {
        val data = state.data.or(emptyList())
        // The date is taken once per update, so every ticket in one pass is judged against the
        // same day.
        val today = dateForNow()
        val filteredData =
            data.filter { (it.isActive(today) == validTickets) }
        showData(filteredData)
    }

    private fun showData(data: List<PurchasedTicket>) {
        val empty = data.isEmpty()

        // The two views are toggled in opposite directions, so exactly one of them is visible.
        // When the result is empty, the adapter keeps its previous data but stays hidden.
        binding.empty.visibility = if (empty) View.VISIBLE else View.GONE
        binding.list.visibility = if (empty) View.GONE else View.VISIBLE
        if (empty) {
            binding.empty.setText(
                getString(
                    if (validTickets) R.string.ticket_empty_active_ticket
                    else R.string.ticket_empty_invalid_ticket
                )
            )
        } else {
            listAdapter.setData(validTickets, data)
        }
    }
}
