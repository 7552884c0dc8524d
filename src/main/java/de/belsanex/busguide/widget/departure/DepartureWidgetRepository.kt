package de.belsanex.busguide.widget.departure

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.departure.Departure
import de.belsanex.busguide.routeselection.model.Station

import lib.reactive.streams.core.Flowable

import lib.optional.Optional

interface DepartureWidgetRepository {

    fun departures(): Flowable<State<List<Departure>>>

    fun stationsAround(): Flowable<State<List<StationWidget>>>

    fun load(station: Station)

    fun selectedStation(): Optional<Station>

    fun reload()

    fun clear()

}
