/*
 * Shows a searchable list of bike box places. onViewCreated sets up the toolbar, search view and
 * list, then hands the search view to the view model. The view model's state, observed from
 * onActivityCreated, drives a progress bar, the list adapter, an empty view and an error snackbar.
 * Tapping an item stores the place in the view model and then opens BikeBoxActivity. When the
 * fragment becomes invisible, any shown snackbar is dismissed and the keyboard is hidden.
 */
package de.torvero.ticketing.taf.bikebox.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentSearchListBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.hideKeyboard
import de.torvero.ticketing.taf.bikebox.view.model.BikeBoxSearchViewModel
import de.torvero.ticketing.taf.bikebox.view.ui.adapter.BikeBoxListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class BikeBoxSearchFragment : BaseFragment<FragmentSearchListBinding>(R.layout.fragment_search_list) {

    private val viewModel by viewModel<BikeBoxSearchViewModel>()

    override val binding by viewBinding(FragmentSearchListBinding::bind)

    /**
     * The tap handler calls select before starting the activity, so the chosen place is already in
     * the view model when BikeBoxActivity opens.
     */
    private val listAdapter = BikeBoxListAdapter { place ->
        viewModel.select(place)
        // Opens the bike box screen for the selected place, request code 964
        activity?.startActivityForResult(
            Intent(context, BikeBoxActivity::class.java),
            964
        )
    }

    /**
     * Holds only the latest error snackbar, so onSupportInvisible can dismiss it.
     */
    private var snackbar: Snackbar? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched after that.
        viewModel.state.observe(viewLifecycleOwner, { state ->
            when (state) {
                is State.Loading -> binding.loadingProgressBar.show()
                is State.Idle -> {
                    binding.loadingProgressBar.hide()
                    // An Idle state without data only hides the spinner and leaves the list and
                    // empty view as they were.
                    state.data.ifPresent { data ->
                        listAdapter.updateData(data)
                        // Zero items hides the list and shows the empty view; one or more items
                        // does the reverse.
                        val isEmpty = data.isEmpty()
                        binding.list.visibility = if (isEmpty) View.GONE else View.VISIBLE
                        binding.empty.visibility = if (isEmpty) View.VISIBLE else View.GONE
                    }
                }
                is State.Error -> {
                    binding.loadingProgressBar.hide()
                    view.hideKeyboard(context)
                    snackbar = binding.list.showError(state.error)
                }
            }
        })
    }

    override fun onSupportInvisible() {
        snackbar?.run { dismiss() }
        view?.let { it.hideKeyboard(context) }
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.run {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
        }

        binding.searchView.run {
            // Together these lines open the search view expanded and focused, so the user can type
            // at once.
            setIconifiedByDefault(true)
            isFocusable = true
            isIconified = false
            requestFocusFromTouch()
            // Returning true consumes the close event, and the screen is left instead of the field
            // collapsing.
            setOnCloseListener { activity?.onBackPressed(); true }
        }

        binding.list.init(context, listAdapter)

        // The spinner stays hidden until a Loading state arrives.
        binding.loadingProgressBar.hide()

        // Results come back only through the state observer set up in onActivityCreated.
        viewModel.bind(binding.searchView)
    }
}
