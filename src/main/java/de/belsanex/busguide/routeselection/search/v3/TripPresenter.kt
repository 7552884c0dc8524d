/*
 * Connects the trip search screen to the trip and favorite-destination repositories. Once a view
 * is attached, it subscribes to the current trip, the trip lists and the favorite-destination
 * streams and passes each emission to the view. It then applies any pending deep-link parameters
 * as departure, destination and date. User actions become repository writes, and their
 * subscriptions go into one CompositeDisposable that destroy clears. A search saves the trip and
 * then either opens the route list or maps a TripStateException type to a matching error on the
 * view.
 */
package de.belsanex.busguide.routeselection.search.v3

import solid.optional.Optional

import timber.log.Timber

import android.content.res.Resources
import app.presenter.Presenter
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepository
import de.belsanex.busguide.routeselection.model.FavoriteDestination
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.Trip
import de.belsanex.busguide.routeselection.model.TripDate
import de.belsanex.busguide.routeselection.search.SelectionType
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepository
import de.belsanex.busguide.routeselection.search.v3.error.TripStateException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Flowables

class TripPresenter(
    private val resources: Resources,
    private val repository: TripRepository,
    private val deepLinkRepository: DeepLinkRepository,
    private val destinationRepository: FavoriteDestinationRepository
) : Presenter<TripPresenter.View>() {

    /**
     * Holds every subscription the presenter starts, both the long-lived streams from init and the
     * one-shot writes, so destroy can dispose of them together.
     */
    private val disposables = CompositeDisposable()

    interface View : Presenter.View2 {
        // Receives the three parts of a trips emission by position: first as favorites, second as
        // lastUsed and third as destinations.
        fun showTrips(
            favorites: List<Trip>,
            lastUsed: List<Trip>,
            destinations: List<FavoriteDestination>
        )

        fun showTripDate(date: TripDate?)
        fun showDepartureStation(station: Optional<Station>)
        fun showIntermediateStation(station: Optional<Station>)
        // This Boolean overload sets whether the intermediate row is visible, not which station it
        // holds.
        fun showIntermediateStation(visibility: Boolean)
        fun showDestinationStation(station: Optional<Station>)
        fun showDwellTime(minutes: Optional<Int>)
        fun showRouteListView()
        fun showDestinationDetail()
        fun showDepartureNotFoundError()
        fun showDestinationNotFoundError()
        fun showDepartureDestinationEqualsError()
        fun showDepartureIntermediateEqualsError()
        fun showDestinationIntermediateEqualsError()
        fun showFavoriteDestinationView(visibility: Boolean)
    }

    /**
     * Runs from attachView, so a view is set before the first emissions arrive; every view call is
     * null-safe because view is nullable.
     */
    private fun init() {
        disposables.add(repository.trip.subscribe(
            {
                // Every field of the form is redrawn from the same emitted trip.
                view?.showTripDate(it.tripDate)
                view?.showDepartureStation(Optional.of(it.departure))
                view?.showIntermediateStation(Optional.of(it.intermediate))
                view?.showDestinationStation(Optional.of(it.destination))
                view?.showDwellTime(Optional.of(it.dwellTime))
                // Calls the Boolean overload, so this line controls the intermediate row's
                // visibility rather than its station.
                view?.showIntermediateStation(Optional.of<Boolean>(it.showIntermediateStation).or(false))
            },
            Throwable::printStackTrace
        ))

        disposables.add(repository.trips.subscribe(
            { view?.showTrips(it.first, it.second, it.third) },
            Throwable::printStackTrace
        ))

        disposables.add(destinationRepository.loadRouteState
            .flatMap {
                // Each Single emits once, so combineLatest emits once, after both the departure
                // and the destination writes have finished. searchRoute therefore runs only when
                // both stations are stored.
                Flowables.combineLatest(
                    repository.setDepartureStation(Station.createFromCurrentLocation(resources))
                        .toFlowable(),
                    repository.setDestinationStation(it)
                        .toFlowable()
                )
            }
            .subscribe {
                searchRoute()
            })

        disposables.add(destinationRepository.favoriteDestinationVisibilityState()
            .subscribe { view?.showFavoriteDestinationView(it) })

        // The repository is cleared before the pending parameters are applied.
        deepLinkRepository.deepLinkParams
            .ifPresent {
                deepLinkRepository.clear()
                Timber.d("deepLinkParams $it")
                it?.let {
                    // A custom departure needs all three start fields. For example, if the title
                    // and latitude are set but the longitude is null, the departure falls back to
                    // the current location.
                    if (it.startTitle != null && it.startLatitude != null && it.startLongitude != null) {
                        setDeparture(
                            Station.createCustomStation(
                                it.startTitle,
                                it.startLatitude!!.toDouble(),
                                it.startLongitude!!.toDouble()
                            )
                        )
                        Timber.d("setDepartureStation...")
                    } else {
                        setDeparture(Station.createFromCurrentLocation(resources))
                    }

                    // Same rule as the departure: all three destination fields must be present for
                    // a custom station.
                    if (it.destinationTitle != null && it.destinationLatitude != null && it.destinationLongitude != null) {
                        setDestination(
                            Station.createCustomStation(
                                it.destinationTitle!!,
                                it.destinationLatitude!!.toDouble(),
                                it.destinationLongitude!!.toDouble()
                            )
                        )
                        Timber.d("setDestinationStation...")
                    } else {
                        // When the destination fields are incomplete, this sets the destination to
                        // the current location.
                        setDestination(Station.createFromCurrentLocation(resources))
                    }

                    // Without a date in the link, the stored trip date stays unchanged.
                    if (it.tripDate != null) {
                        setTripDate(it.tripDate!!)
                    }
                }
            }
    }

    override fun attachView(view: View) {
        // The base class stores the view first, so the subscriptions in init can reach it.
        super.attachView(view)
        init()
    }

    override fun destroy() {
        // CompositeDisposable.clear disposes of all subscriptions but leaves the container usable,
        // unlike dispose.
        disposables.clear()
        super.destroy()
    }

    /**
     * Maps list positions to roles. [A, B] sets departure A and destination B. [A, B, C] sets
     * departure A, intermediate B and destination C. [A] sets only the departure. Empty lists and
     * lists longer than three change nothing.
     */
    fun reorderList(list: List<Optional<Station>>) {
        if (list.isNotEmpty() && list.size <= 3) {
            setDeparture(list[0].orNull())
            when (list.size) {
                2 -> setDestination(list[1].orNull())
                3 -> {
                    setIntermediate(list[1].orNull())
                    setDestination(list[2].orNull())
                }
            }
        }
    }

    /**
     * The trip emitted by this write is ignored here; the view is updated only through the trip
     * stream subscribed in init.
     */
    fun setTripDate(date: TripDate) {
        disposables.add(repository.setTripDate(date)
            .subscribe())
    }

    fun setDeparture(station: Station?) {
        disposables.add(repository.setDepartureStation(station).subscribe())
    }

    fun setIntermediate(station: Station?) {
        disposables.add(repository.setIntermediateStation(station).subscribe())
    }

    fun addIntermediateStation() {
        disposables.add(repository.addIntermediateStation().subscribe())
    }

    fun deleteIntermediateStation() {
        disposables.add(repository.deleteIntermediateStation().subscribe())
    }

    fun setDestination(station: Station?) {
        disposables.add(repository.setDestinationStation(station)
            .subscribe())
    }

    fun setDwellTime(dwellTime: Int) {
        disposables.add(repository.setDwellTime(dwellTime)
            .subscribe())
    }

    /**
     * Saves the current trip. Success opens the route list; failures are mapped to specific view
     * errors.
     */
    fun searchRoute() {
        disposables.add(
            repository.saveTrip()
                .subscribe(
                    { view?.showRouteListView() },
                    {
                        // The checks run in order and the first matching type picks the error
                        // shown. Any other error is only printed.
                        when {
                            TripStateException.isTripStateExceptionOfType(
                                it,
                                TripStateException.Type.DEPARTURE_NOT_FOUND
                            ) -> view?.showDepartureNotFoundError()
                            TripStateException.isTripStateExceptionOfType(
                                it,
                                TripStateException.Type.DESTINATION_NOT_FOUND
                            ) -> view?.showDestinationNotFoundError()
                            TripStateException.isTripStateExceptionOfType(
                                it,
                                TripStateException.Type.DEPARTURE_DESTINATION_EQUALS
                            ) -> view?.showDepartureDestinationEqualsError()
                            TripStateException.isTripStateExceptionOfType(
                                it,
                                TripStateException.Type.DEPARTURE_INTERMEDIATE_EQUALS
                            ) -> view?.showDepartureIntermediateEqualsError()
                            TripStateException.isTripStateExceptionOfType(
                                it,
                                TripStateException.Type.DESTINATION_INTERMEDIATE_EQUALS
                            ) -> view?.showDestinationIntermediateEqualsError()
                            else -> it.printStackTrace()
                        }
                    }
                )
        )
    }


    fun changeFavorite(trip: Trip) {
        disposables.add(repository.setFavorite(trip)
            .subscribe())
    }

    /**
     * This repository call returns nothing to subscribe to, so nothing is added to disposables.
     */
    fun removeTrip(trip: Trip) {
        repository.removeTrip(trip)
    }

    /**
     * Calls setMode(false) before adding the new entry, then opens the detail screen.
     */
    fun addNewDestination() {
        destinationRepository.setMode(false)
        destinationRepository.addNew()
        view?.showDestinationDetail()
    }

    fun selectDestination(destination: FavoriteDestination, editMode: Boolean) {
        destinationRepository.setMode(editMode)
        destinationRepository.selectDestination(destination)

        // Only outside edit mode, and only when the destination has both a station and a type, is
        // its route loaded. Edit mode or a missing station or type opens the detail screen
        // instead.
        if (!editMode && destination.station != null && destination.type != null) {
            destinationRepository.loadRoute(destination.station)
        } else {
            view?.showDestinationDetail()
        }
    }

    fun onSortChanged(
        source: Pair<FavoriteDestination, Int>,
        target: Pair<FavoriteDestination, Int>
    ) {
        // Both pairs are passed through unchanged; the presenter does no sort arithmetic itself.
        destinationRepository.updateSort(source, target)
    }

    fun showTrip(trip1: Trip) {
        disposables.add(repository.saveTrip(trip1).subscribe(
            {
                // The route list opens only if the save emitted a trip and a view is still
                // attached; errors are only printed.
                if (it != null && view != null) {
                    view?.showRouteListView()
                }
            },
            Throwable::printStackTrace
        ))
    }

    fun selectStation(type: SelectionType?, station: Station?) {
        // A null type reaches the empty else branch and changes nothing.
        when (type) {
            SelectionType.DEPARTURE -> setDeparture(station)
            SelectionType.INTERMEDIATE -> setIntermediate(station)
            SelectionType.DESTINATION -> setDestination(station)
            else -> {
            }
        }
    }

    fun insertMyDestination(station: Station) {
        repository.insertMyDestination(station)
    }

    fun hideFavoriteDestination() {
        destinationRepository.setFavoriteDestinationVisibility(false)
    }
}
