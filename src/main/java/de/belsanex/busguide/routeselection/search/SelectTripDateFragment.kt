/*
 * Lets the user pick a trip date and time and choose whether it is a departure or an arrival, then
 * pushes every change to TripPresenter as a TripDate. onViewCreated must inject dependencies
 * first, then restore the stored choice from the route request, and only then attach listeners.
 * onDestroyView destroys the presenter before the view goes away.
 */
package de.belsanex.busguide.routeselection.search

import android.os.Bundle
import android.view.View
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentSelectDateBinding
import de.belsanex.busguide.fabric.FabricPresenter
import de.belsanex.busguide.routeselection.model.TripDate
import de.belsanex.busguide.routeselection.route.RouteRepository
import de.belsanex.busguide.routeselection.search.v3.TripPresenter
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import org.joda.time.DateTime
import javax.inject.Inject

class SelectTripDateFragment :
    BaseFragment<FragmentSelectDateBinding>(R.layout.fragment_select_date) {

    override val binding: FragmentSelectDateBinding by viewBinding(FragmentSelectDateBinding::bind)

    @Inject
    lateinit var tripPresenter: TripPresenter

    @Inject
    lateinit var routeRepository: RouteRepository

    @Inject
    lateinit var fabric: FabricPresenter

    /**
     * Any checked id other than departureButton, including -1 when nothing is checked, yields an
     * Arrival TripDate.
     */
    private fun onChanged(id: Int) {
        val tripDate = TripDate(
            DateTime(binding.dateSelectionView.selectedDate()),
            if (id == R.id.departureButton) TripDate.Type.Departure else TripDate.Type.Arrival,
            binding.dateSelectionView.now.get()
        )
        tripPresenter.setTripDate(tripDate)
    }

    override fun onDestroyView() {
        tripPresenter.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view))
            .inject(this)
        binding.toolbarLayout.bind(getString(R.string.title_time), this)
        fabric.logSelectTime()
        val tripDate = routeRepository.getRouteRequest().tripDate
        tripDate?.let { date: TripDate ->
            binding.dateSelectionView.initDate(date.dateTime.toDate(), date.isNow)
        }
        // With no stored date, arrival is preselected.
        binding.segmentedControl.check(
            if (tripDate != null
                && TripDate.Type.Departure == tripDate.type) R.id.departureButton else R.id.arrivalButton
        )
        // The listeners are attached after the restored state is applied, so the check() call
        // above does not emit a TripDate.
        binding.segmentedControl.setOnCheckedChangeListener { _, id -> onChanged(id) }
        binding.dateSelectionView.onDateChanged = { onChanged(binding.segmentedControl.checkedRadioButtonId) }
    }
}
