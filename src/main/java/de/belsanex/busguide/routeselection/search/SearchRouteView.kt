/*
 * Compound LinearLayout that inflates the route-search form into itself and holds the trip date
 * plus the start and destination stations. The owner pushes data in through the setters, and
 * setListener sends every button click out through a single Listener. The swap button passes the
 * stations the view holds at that moment rather than asking its owner for them.
 */
package de.belsanex.busguide.routeselection.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.LayoutSearchRouteBinding
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.TripDate

class SearchRouteView : LinearLayout {
    constructor(context: Context) : super(context) {
        initConfig()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initConfig()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initConfig()
    }

    /**
     * A Kotlin property initializer runs before any secondary constructor body, so binding is
     * already set when initConfig is called.
     */
    private val binding = LayoutSearchRouteBinding.bind(View.inflate(context, R.layout.layout_search_route, this))

    private fun initConfig() {
        orientation = VERTICAL
        // Marks which of the two station buttons is the start and which is the destination.
        binding.startStationButton.isStart = true
        binding.destinationStationButton.isStart = false

        // Tints the swap icon from a color selector so its color follows the button's state.
        ImageViewCompat.setImageTintList(
            binding.swapDestinationsButton,
            ContextCompat.getColorStateList(context, R.color.main_color_selector)
        )
    }

    fun setDate(tripDate: TripDate?) {
        binding.dateTv.setDate(tripDate)
    }

    fun setDeparture(station: Station?) {
        binding.startStationButton.station = station
    }

    fun setDestination(station: Station?) {
        binding.destinationStationButton.station = station
    }

    /**
     * Each call replaces all earlier click handlers, so only the most recent listener receives
     * events.
     */
    fun setListener(listener: Listener) {
        binding.dateButton.setOnClickListener { listener.onSelectDateButtonClicked() }
        binding.startButton.setOnClickListener { listener.onStartStationButtonClicked() }
        binding.destinationButton.setOnClickListener { listener.onDestinationStationButtonClicked() }
        // Reads both stations when the click happens, so the listener gets whatever the buttons
        // hold at that time.
        binding.swapDestinationsButton.setOnClickListener {
            listener.onSwapButtonClicked(
                binding.startStationButton.station,
                binding.destinationStationButton.station
            )
        }

        binding.searchRouteButton.setOnClickListener { listener.onSearchRouteButtonClicked() }
    }

    /**
     * Implemented by the hosting screen; every member is called from a click handler set in
     * setListener.
     */
    interface Listener {
        fun onSelectDateButtonClicked()
        fun onStartStationButtonClicked()
        fun onDestinationStationButtonClicked()
        fun onSearchRouteButtonClicked()
        fun onSwapButtonClicked(startStation: Station?, destination: Station?)
    }
}
