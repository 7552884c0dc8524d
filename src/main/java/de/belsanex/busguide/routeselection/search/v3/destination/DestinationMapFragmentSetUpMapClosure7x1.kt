package de.belsanex.busguide.routeselection.search.v3.destination

import android.text.TextUtils
import com.google.android.gms.maps.model.Marker
import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.StationType

/**
 * Turns the given map marker into a station and hands it to the destination station presenter.
 */
internal class DestinationMapFragmentSetUpMapClosure7x1(
        private val fragment: DestinationMapFragment,
        private val marker: Marker
) : (String) -> Unit {

    /**
     * The String argument is ignored; only the marker decides the station.
     */
    override fun invoke(it: String) {
        val mapObject = fragment.mapObjectExtension.getMapObject(marker)
        // A marker with a known map object becomes a stop; any other marker becomes a custom
        // station.
        val station = if (mapObject != null) {
            // a marker backed by a known map object is treated as a stop
            Station.createCustomStation(mapObject).copy(type = StationType.Stop.value)
        } else {
            var title = marker.title
            // Untitled markers get the custom-marker title, so the station never carries an empty
            // name from the map.
            if (TextUtils.isEmpty(title)) {
                title = fragment.getString(R.string.title_custom_marker)
            }
            Station.createCustomStation(marker, title ?: "")
        }
        fragment.destinationStationPresenter.setStation(station)
    }
}
