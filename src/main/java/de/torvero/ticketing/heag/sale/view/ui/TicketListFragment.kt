/*
 * Shows one filtered slice of the tickets from TicketListViewModel: each state update is split by
 * validity at the current time and the adapter gets only the matching tickets. A tap pushes
 * HeagTicketDetailFragment onto the parent fragment's stack with the ticket in its arguments under
 * "ticket".
 */
package de.torvero.ticketing.heag.sale.view.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.util.now
import de.torvero.ticketing.databinding.ListBinding
import de.torvero.ticketing.heag.product.domain.model.util.isValid
import de.torvero.ticketing.heag.sale.domain.model.Ticket
import de.torvero.ticketing.heag.sale.view.model.TicketListViewModel
import de.torvero.ticketing.heag.sale.view.ui.adapter.TicketAdapter
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.viewBinding
import me.yokeyword.fragmentation.SupportFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One page of the ticket pager: the valid tickets when validTickets is set, otherwise the expired
 * ones. A tap opens the ticket's detail.
 */
class TicketListFragment : BaseFragment<ListBinding>(R.layout.list) {
    private val viewModel: TicketListViewModel by viewModel()
    override val binding by viewBinding(ListBinding::bind)
    /**
     * Read on every state update, so it must be set before the first one arrives for the page to
     * show the right slice.
     */
    var validTickets = true

    private val listAdapter = TicketAdapter { ticket ->
        (parentFragment as SupportFragment).start(HeagTicketDetailFragment().apply {
            arguments = bundleOf("ticket" to ticket)
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { setData(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.init(context, listAdapter)
    }

    private fun setData(state: State<List<Ticket>>) {
        val today = now()
        // today is read on each update, so a ticket that expired since the previous update changes
        // pages only on the next one; with validTickets false, only tickets where isValid(today)
        // is false remain, and missing data counts as an empty list.
        val data = state.data.or(emptyList()).filter { it.isValid(today) == validTickets }
        val empty = data.isEmpty()
        binding.empty.visibility = if (empty) View.VISIBLE else View.GONE
        binding.list.visibility = if (empty) View.GONE else View.VISIBLE
        binding.empty.text = getString(
            if (validTickets) R.string.ticket_empty_active_ticket else R.string.ticket_empty_invalid_ticket
        )
        listAdapter.setData(data)
    }
}
