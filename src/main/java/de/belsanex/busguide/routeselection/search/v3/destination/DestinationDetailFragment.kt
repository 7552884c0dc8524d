/*
 * Shows one destination's details as a recycler list and forwards list clicks and the toolbar save
 * action to the presenter. onViewCreated injects dependencies and sets up the toolbar and list.
 * Each time the fragment becomes visible it attaches itself to the presenter, which starts fresh
 * subscriptions, and binds the name field again. Each time it becomes invisible it destroys the
 * presenter, which drops those subscriptions. The presenter redraws the screen through
 * selectDetail and showSavingEnable, and close finishes the activity.
 */
package de.belsanex.busguide.routeselection.search.v3.destination

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showDestinationStationSelectFragment
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bindMenu
import de.belsanex.busguide.core.widgets.topbar.bindNavigation
import de.belsanex.busguide.databinding.FragmentRecyclerViewBinding
import de.belsanex.busguide.routeselection.model.DestinationDetail
import de.belsanex.busguide.routeselection.model.DestinationType
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

class DestinationDetailFragment : BaseFragment<FragmentRecyclerViewBinding>(R.layout.fragment_recycler_view), DestinationDetailPresenter.View {

    override val binding by viewBinding(FragmentRecyclerViewBinding::bind)

    /**
     * Not assigned at construction, so reading it before injection throws; the adapter callbacks
     * and the visibility hooks depend on it being set first.
     */
    lateinit var presenter: DestinationDetailPresenter

    /**
     * A station click opens the station selection screen, while type, delete and name-field events
     * go to the presenter.
     */
    private val listAdapter = DestinationDetailAdapter(
            onStationClick = {
                showDestinationStationSelectFragment()
            },
            onTypeClick = {
                presenter.selectType(it)
            },
            bindEditText = {
                presenter.bindEditText(it)
            },
            onDeleteClick = {
                presenter.delete()
            }
    )

    override fun close() {
        activity?.finish()
    }

    override fun onBackPressedSupport(): Boolean {
        activity?.finish()
        return false
    }

    /**
     * destroy clears every presenter subscription, including the name-field watcher, which is why
     * onSupportVisible binds the field again.
     */
    override fun onSupportInvisible() {
        presenter.destroy()
        super.onSupportInvisible()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // attachView runs the presenter's init. Because destroy cleared the earlier subscriptions,
        // each visible period gets one fresh set rather than a growing stack.
        presenter.attachView(this)
        // The name field's watcher went with the presenter's subscriptions; it is bound again
        // without resetting the typed name.
        binding.recyclerView.findViewById<EditText>(R.id.edit_Text)?.let { presenter.bindEditText(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        val toolbar = binding.toolbarLayout.toolbar
        toolbar.bindNavigation(onBackClickListener)
        // Returning true marks the menu click as handled.
        toolbar.bindMenu(R.menu.destination_save) {
            presenter.save()
            true
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }
    }

    override fun selectDetail(destination: DestinationDetail, selectedType: DestinationType, editMode: Boolean) {
        // Falls back to a select-destination prompt while no station has been chosen.
        binding.toolbarLayout.toolbarTitle.text = destination.station?.name ?: getString(R.string.button_title_select_destination)
        listAdapter.setData(destination, selectedType, editMode)
    }

    override fun showSavingEnable(enable: Boolean) {
        // Looks up the save item in the menu bound in onViewCreated.
        binding.toolbarLayout.toolbar.menu.findItem(R.id.save).isEnabled = enable
    }
}
