/*
 * Shows the tickets of one multi-ticket order in a refreshable list, with a toolbar title and a
 * button for devaluing tickets. The view model supplies the title and a load state, and the state
 * observer drives the refresh spinner, the list contents, the devalue button's visibility and
 * error snackbars. Tapping a list item selects it in the view model and opens a web detail screen.
 * The devalue button opens a devalue screen and passes on this screen's validDate argument.
 */
package de.torvero.ticketing.taf.ticket.view.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentMultiTicketDetailBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.taf.payment.domain.model.OrderStatus
import de.torvero.ticketing.taf.payment.domain.model.VrrTicket
import de.torvero.ticketing.taf.payment.domain.model.ticketsRemaining
import de.torvero.ticketing.taf.ticket.view.model.MultiTicketDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TafMultiTicketDetailFragment : BaseFragment<FragmentMultiTicketDetailBinding>(R.layout.fragment_multi_ticket_detail) {

    override val binding by viewBinding(FragmentMultiTicketDetailBinding::bind)
    private val viewModel by viewModel<MultiTicketDetailViewModel>()
    private var snackbar: Snackbar? = null
    /**
     * Selects the tapped item in the view model before opening the web detail screen, so the
     * selection is already made when that screen starts.
     */
    private val listAdapter = MultiTicketDetailAdapter {
        viewModel.select(it)
        start(VrrTicketDetailWebFragment())
    }

    /**
     * Observers are bound to the view lifecycle here, after onViewCreated has set up the list and
     * toolbar, so updates reach an initialized view and stop when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.titleState.observe(viewLifecycleOwner) {
            binding.toolbarLayout.toolbar.title = it
        }

        viewModel.state.observe(viewLifecycleOwner) { stream ->
            binding.devalue.visibility = if (stream.isIdle) View.VISIBLE else View.GONE

            when (stream) {
                is State.Loading -> binding.swipeRefreshLayout.isRefreshing = true
                is State.Idle -> {
                    binding.swipeRefreshLayout.isRefreshing = false

                    // With no data present, the list keeps its previous items and the button keeps
                    // the default set above.
                    stream.data.ifPresent {
                        // Devaluing is only offered for finished orders with tickets left
                        binding.devalue.visibility = if (it!!.ticketsRemaining() > 0 && it.status?.status == OrderStatus.FINISHED) View.VISIBLE else View.GONE
                        listAdapter.setData(it)
                    }
                }
                is State.Error -> {
                    binding.swipeRefreshLayout.isRefreshing = false

                    // Kept so that onSupportInvisible can dismiss it when the screen is hidden.
                    snackbar = view?.showError(stream.error)
                }
            }
        }
    }

    override fun onSupportInvisible() {
        snackbar?.dismiss()

        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        binding.list.init(context, listAdapter)

        // Read once when the view is created. It may be null, and it is passed on unchanged under
        // the same key.
        val validDate = arguments?.getSerializable("validDate")

        binding.devalue.let {
            it.title = getString(R.string.ticket_goto_devalue)
            it.setOnClickListener {
                start(MultiTicketDevalueTabFragment().apply {
                    arguments = bundleOf("validDate" to validDate)
                })
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.reload()
        }
    }
}
