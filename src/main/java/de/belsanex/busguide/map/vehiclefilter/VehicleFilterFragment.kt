/*
 * Screen that lists transport line groups with select-all, per-group and per-line toggles, passing
 * each toggle to LineFilterPresenter. The presenter pushes back the grouped list, the loading
 * state and any errors through the View interface. Dependencies are injected in onViewCreated, and
 * only then is the presenter attached and initialised with the MAP_FILTER argument. Error dialogs
 * close the screen when confirmed.
 */
package de.belsanex.busguide.map.vehiclefilter

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import recycler.decoration.header.builder.HeaderDecoration
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.backToLastFragment
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentFilterBinding
import de.belsanex.busguide.setting.app.push.LineFilterPresenter
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

/**
 * Shows filter UI for transports on map and filter UI for push.
 * The differences are controlled by param [LineFilterPresenter.init]
 */
class VehicleFilterFragment : BaseFragment<FragmentFilterBinding>(R.layout.fragment_filter), LineFilterPresenter.View {

    @Inject
    lateinit var presenter: LineFilterPresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    override val binding by viewBinding(FragmentFilterBinding::bind)

    /**
     * When the argument is absent this is null, and init then receives false.
     */
    private val isMapFilter: Boolean? by argument { arguments?.getBoolean("MAP_FILTER") }

    /**
     * The adapter is created with the fragment rather than the view, so it outlives onDestroyView
     * and is set on each new RecyclerView.
     */
    private var listAdapter = FilterListAdapter()

    /**
     * Returning true marks the back event as handled, so the default back navigation does not run
     * here.
     */
    override fun onBackPressedSupport(): Boolean {
        presenter.saveSettings()
        return true
    }

    /**
     * Both presenters are released before the superclass tears down the view they refer to.
     */
    override fun onDestroyView() {
        presenter.destroy()
        errorPresenter.destroy()
        super.onDestroyView()
    }

    override fun showLoading(enable: Boolean) {
        binding.loading.visibility = if (enable) View.VISIBLE else View.GONE
    }

    override fun showLines(list: List<GroupViewModel>) {
        listAdapter.setData(list)
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun close() {
        backToLastFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        with(binding) {
            toolbarLayout.bind(getString(R.string.title_line_filter), this@VehicleFilterFragment)
            // Callbacks are set before the adapter is attached, so rows bound later already
            // forward toggles to the presenter.
            listAdapter.apply {
                onAllSelected = { presenter.selectAll(it) }
                onGroupSelected = { presenter.selectGroup(it) }
                onLineSelected = { presenter.selectLine(it) }
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(context))
                addItemDecoration(HeaderDecoration.from(context)
                        .drawable(R.drawable.list_header)
                        .footer(R.drawable.list_footer)
                        .build())
                adapter = listAdapter
            }
        }
        // attachView runs before init so that results produced during init have a view to reach.
        presenter.run {
            attachView(this@VehicleFilterFragment)
            init(isMapFilter == true)
        }
        errorPresenter.bind {
            // The error callback may run after the fragment is detached, when requireContext would
            // throw, so the dialog is shown only while a context exists.
            if (context != null) {
                AlertDialog.Builder(requireContext())
                        .setTitle(R.string.dialog_title_error)
                        .setMessage(it)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            close()
                        }.show()
            }
        }
    }
}
