/*
 * Data contract for the widget: Flowables of State-wrapped departures and nearby stations, plus
 * calls to load a station, reload, clear and read the current selection.
 */
package de.belsanex.busguide.widget.departure

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.departure.Departure
import de.belsanex.busguide.routeselection.model.Station

import io.reactivex.rxjava3.core.Flowable

import solid.optional.Optional

interface DepartureWidgetRepository {

    fun departures(): Flowable<State<List<Departure>>>

    fun stationsAround(): Flowable<State<List<StationWidget>>>

    fun load(station: Station?)

    fun selectedStation(): Optional<Station>

    fun reload()

    fun clear()

}
