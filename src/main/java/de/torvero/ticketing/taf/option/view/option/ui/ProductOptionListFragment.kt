/*
 * Shows the option passed in the arguments through ProductOptionListViewModel. The adapter's
 * clicks change configs in the view model, directly for days and values, or through the station
 * and zone lists for stops and zones. When the multi ticket flag is set, the ride counter of
 * MultiTicketDevalueCountViewModel is drawn into the list whenever the configs, the maximum or the
 * count change. The view model asks this fragment for location permission through a callback set
 * in onViewCreated.
 */
package de.torvero.ticketing.taf.option.view.option.ui

import android.Manifest
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.tbruyelle.rxpermissions3.RxPermissions
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.SimpleListBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argumentOrNull
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.taf.option.view.option.model.ProductOptionListViewModel
import de.torvero.ticketing.taf.option.view.station.ui.TariffStationListFragment
import de.torvero.ticketing.taf.option.view.zone.TariffZoneListFragment
import de.torvero.ticketing.taf.product.domain.model.ProductOption
import de.torvero.ticketing.taf.ticket.view.model.MultiTicketDevalueCountViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import me.yokeyword.fragmentation.SupportFragment
import java.util.Calendar

/**
 * One page of the option tabs: the configs of one product option (day, stops or zones, regions,
 * persons). For a multi-ticket devaluation it also counts the rides to devalue.
 */
class ProductOptionListFragment : BaseFragment<SimpleListBinding>(R.layout.simple_list) {
    override val binding by viewBinding(SimpleListBinding::bind)

    /**
     * Built lazily on first use without thread safety, so both view models must only be touched on
     * the main thread.
     */
    private val viewModel: ProductOptionListViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ProductOptionListFragmentSpecialInlinedViewModelDefaultClosure2(
            this, null, null, ProductOptionListFragmentSpecialInlinedViewModelDefaultClosure3(this), null
        )
    )
    private val countViewModel: MultiTicketDevalueCountViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ProductOptionListFragmentSpecialInlinedViewModelDefaultClosure4(
            this, null, null, ProductOptionListFragmentSpecialInlinedViewModelDefaultClosure3(this), null
        )
    )

    /**
     * Read from the arguments; without an option nothing is loaded and config changes are ignored.
     */
    private val option by argumentOrNull<ProductOption> { getSerializable(OPTION) as ProductOption? }
    /**
     * A missing flag is compared with true everywhere, so it counts as false.
     */
    private val multiTicket by argumentOrNull<Boolean> { getBoolean(MULTI_TICKET, false) }
    /**
     * Holds the permission requests; they are cleared together with the view.
     */
    private val disposables = CompositeDisposable()
    private var snackbar: Snackbar? = null

    /**
     * Built on first use, which is in onViewCreated, after the fragment is attached.
     */
    private val listAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ProductOptionListAdapter(
            onDayClick = { date, state ->
                val calendar = Calendar.getInstance().apply { time = date }
                DatePickerDialog(requireContext(), { _, year, month, day ->
                    calendar.set(year, month, day)
                    // The chosen date keeps the time of day of the date shown; nothing changes
                    // without an option.
                    option?.let { viewModel.changeConfig(it, calendar.time, state.config) }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
            },
            onStationClick = { state ->
                (parentFragment as? SupportFragment ?: this).start(TariffStationListFragment().apply {
                    // The station list gets the option, the tapped config and the multi ticket
                    // flag. It is started from the parent SupportFragment when there is one,
                    // otherwise from this page.
                    arguments = bundleOf(
                        TariffStationListFragment.OPTION to option,
                        TariffStationListFragment.CONFIG to state.config,
                        TariffStationListFragment.MULTI_TICKET to (multiTicket == true)
                    )
                })
            },
            onZoneClick = { state ->
                viewModel.product { product ->
                    (parentFragment as? SupportFragment ?: this).start(TariffZoneListFragment().apply {
                        // The zone list also needs the product, which the view model hands over
                        // asynchronously before the list is opened.
                        arguments = bundleOf(
                            TariffZoneListFragment.PRODUCT to product,
                            TariffZoneListFragment.OPTION to option,
                            TariffZoneListFragment.CONFIG to state.config
                        )
                    })
                }
            },
            onConfigClick = { value, config -> option?.let { if (value != null) viewModel.changeConfig(it, value, config) } },
            loadResource = { viewModel.loadResource(it) },
            showImage = { title, id -> RegionDetailActivity.showImage(requireContext(), title, id.orEmpty()) },
            onIncrease = { countViewModel.increase() },
            onDecrease = { countViewModel.decrease() },
            showError = { snackbar = binding.list.showError(it) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.init(context, listAdapter)
        // Stop and zone defaults come from the position, once location access is granted.
        viewModel.requestPermission = { granted ->
            RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .filter { it }
                .subscribe { granted() }
                .addTo(disposables)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // For a multi ticket the counter is drawn again after each new list.
        viewModel.configs.observe(viewLifecycleOwner) { (states, content, hasZones) ->
            listAdapter.setData(states, content, hasZones)
            if (multiTicket == true) showDevalueCount()
        }
        // Loading starts only after the observer is attached, so the first configs are not missed.
        option?.let { viewModel.load(it) }
        if (multiTicket == true) {
            // A change of either value redraws; showDevalueCount waits until both have arrived.
            countViewModel.maxState.observe(viewLifecycleOwner) { showDevalueCount() }
            countViewModel.countState.observe(viewLifecycleOwner) { showDevalueCount() }
        }
    }

    private fun showDevalueCount() {
        // Returns until both LiveData hold values; for example, while only the maximum has
        // arrived, nothing is drawn.
        val max = countViewModel.maxState.value ?: return
        val count = countViewModel.countState.value ?: return
        listAdapter.initDevalueCount(max, count)
    }

    override fun onSupportInvisible() {
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    override fun onDestroyView() {
        // Pending permission requests are disposed and the adapter is released with the view,
        // while the fragment itself may live on.
        disposables.clear()
        listAdapter.destroy()
        super.onDestroyView()
    }

    companion object {
        const val OPTION = "option"
        const val MULTI_TICKET = "MULTI_TICKET"
    }
}
