/*
 * Lists bike boxes from the view model's state, with swipe-to-refresh, a search entry and error
 * retry. Tapping an item records the selection in the view model and opens BikeBoxActivity.
 * onViewCreated binds the views and the swipe handler before viewModel.bind(this).
 * onActivityCreated then observes state to drive the spinner, the list contents and the error
 * snackbar.
 */
package de.torvero.ticketing.taf.bikebox.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentRadboxListBinding
import de.torvero.ticketing.kit.core.error.showErrorAndRetry
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.SwipeRefreshLayoutExt
import de.torvero.ticketing.taf.bikebox.view.model.BikeBoxListViewModel
import de.torvero.ticketing.taf.bikebox.view.ui.adapter.BikeBoxListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class BikeBoxListFragment : BaseFragment<FragmentRadboxListBinding>(R.layout.fragment_radbox_list) {

	override val binding: FragmentRadboxListBinding by viewBinding(FragmentRadboxListBinding::bind)

	/**
	 * Kept so the retry snackbar can be dismissed when the fragment becomes invisible. Each error
	 * replaces it.
	 */
	private var snackbar: Snackbar? = null

	internal val viewModel: BikeBoxListViewModel by viewModel()
	private val swipeRefreshLayoutExt = SwipeRefreshLayoutExt()
	private val listAdapter = BikeBoxListAdapter { bikeBox ->
		viewModel.select(bikeBox)
		// The selection is set before launching. The hosting activity, not this fragment, receives
		// the result for request code 964.
		activity?.startActivityForResult(Intent(context, BikeBoxActivity::class.java), 964)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		viewModel.state.observe(viewLifecycleOwner) {
			when (it) {
				is State.Loading -> {
					swipeRefreshLayoutExt.showLoading(true)
					// The list is emptied while loading, so stale rows never show beside the
					// spinner.
					listAdapter.updateData(emptyList())
				}
				is State.Idle -> {
					swipeRefreshLayoutExt.showLoading(false)
					// An Idle state without data leaves the list as it was.
					it.data.ifPresent { listAdapter.updateData(it) }
				}
				is State.Error -> {
					swipeRefreshLayoutExt.showLoading(false)
					listAdapter.updateData(emptyList())
					// Retry reloads with this fragment passed in, the same as swipe-to-refresh
					// does.
					snackbar = binding.list.showErrorAndRetry(it.error) { viewModel.reload(this) }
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
		binding.toolbarLayout.toolbar.setNavigationIcon()
		binding.toolbarLayout.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
		binding.toolbarLayout.toolbar.setTitle(getString(R.string.title_bike_box))
		swipeRefreshLayoutExt.bind(binding.swipeRefreshLayout) { viewModel.reload(this) }
		binding.list.init(context, listAdapter)
		binding.searchBar.setOnClickListener { start(BikeBoxSearchFragment()) }
		viewModel.bind(this)
	}
}
