/*
 * Presenter for the route search screen: it mirrors the trip held by TripRepository onto the view,
 * applies deep-link parameters to that trip, and turns button clicks into view navigation or
 * repository writes. attachView runs init, which first subscribes to the trip stream and then
 * writes any deep-link stations and date. Station and date writes subscribe without handlers, so
 * the view only learns the new values if the repository emits them on the trip stream.
 * Subscriptions made in init, the setters and the search are collected in one CompositeDisposable
 * that destroy disposes. The search saves the trip and maps each TripStateException type to its
 * own error message.
 */
package de.belsanex.busguide.routeselection.search

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import timber.log.Timber

import android.content.res.Resources

import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepository
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.TripDate
import de.belsanex.busguide.routeselection.search.v3.TripRepository
import de.belsanex.busguide.routeselection.search.v3.error.TripStateException

import app.presenter.Presenter

class SearchRouteViewPresenter(
        private val resources: Resources,
        private val tripRepository: TripRepository,
        private val deepLinkRepository: DeepLinkRepository
) : Presenter<SearchRouteViewPresenter.View>() {
    /**
     * Once destroy has disposed this composite, anything added later is disposed immediately
     * instead of being kept.
     */
    private var disposables = CompositeDisposable()

    /**
     * The trip subscription is made before the deep-link writes, so any trip update the repository
     * emits for those writes is shown through it.
     */
    private fun init() {
        tripRepository
                .trip
                .subscribe({ trip ->
                    this.view?.showDeparture(trip.departure)
                    this.view?.showDestination(trip.destination)
                    this.view?.showDate(trip.tripDate)
                }, Throwable::printStackTrace).addTo(disposables)

        deepLinkRepository.deepLinkParams.ifPresent {
            // The repository is cleared before the values are used; the lambda parameter still
            // holds the captured parameters.
            deepLinkRepository.clear()
            Timber.d("deepLinkParams $it")
            it?.let {
                // falls back to the current location unless title, latitude and longitude are all given
                it.startTitle?.let { title ->
                    it.startLatitude?.let { lat ->
                        it.startLongitude?.let { lon ->
                            setDeparture(Station.createCustomStation(title, lat, lon))
                            Timber.d("setDepartureStation...")
                        }
                    }
                } ?: setDeparture(Station.createFromCurrentLocation(resources))

                // Same rule as the departure: for example, a title and latitude with a null
                // longitude make the innermost let yield null, so the elvis sets the current
                // location.
                it.destinationTitle?.let { title ->
                    it.destinationLatitude?.let { lat ->
                        it.destinationLongitude?.let { lon ->
                            setDestination(Station.createCustomStation(title, lat, lon))
                            Timber.d("setDestinationStation...")
                        }
                    }
                } ?: setDestination(Station.createFromCurrentLocation(resources))

                // With no date in the parameters, the repository's trip date is left unchanged.
                it.tripDate?.let { date ->
                    setTripDate(date)
                }
            }
        }
    }

    private fun setDeparture(station: Station) {
        // Subscribed with no result or error handler; a failed write is not reported to the view.
        tripRepository.setDepartureStation(station).subscribe().addTo(disposables)
    }

    private fun setDestination(station: Station) {
        tripRepository.setDestinationStation(station).subscribe().addTo(disposables)
    }

    private fun setTripDate(date: TripDate) {
        tripRepository.setTripDate(date).subscribe().addTo(disposables)
    }

    override fun attachView(view: View) {
        super.attachView(view)
        init()
    }

    override fun destroy() {
        disposables.dispose()
        super.destroy()
    }

    /**
     * The view is updated at once with the swapped stations. A null station leaves that view field
     * as it was, but null is still passed to the repository.
     */
    internal fun onSwapButtonClicked(startStation: Station?, destination: Station?) {
        destination?.let {
            view?.showDeparture(it)
        }

        startStation?.let {
            view?.showDestination(it)
        }

        tripRepository.setDepartureStation(destination).subscribe()
        tripRepository.setDestinationStation(startStation).subscribe()
    }

    internal fun onStartStationButtonClicked() {
        // true asks the view to pick the departure; the destination handler passes false.
        view?.showSelectStation(true)
    }

    internal fun onDestinationStationButtonClicked() {
        view?.showSelectStation(false)
    }

    internal fun onSelectDateButtonClicked() {
        view?.showSelectTripDateView()
    }

    internal fun onSearchRouteButtonClicked() {
        // On success the route list opens. Errors are checked in order against the three
        // TripStateException types, and only the matching message is shown; any other error is
        // just printed.
        val disposable = tripRepository.saveTrip()
                .subscribe({ view?.showRouteListView() }, { throwable ->
                    when {
                        TripStateException.isTripStateExceptionOfType(throwable, TripStateException.Type.DEPARTURE_NOT_FOUND) -> {
                            view?.showDepartureNotFoundError()
                        }
                        TripStateException.isTripStateExceptionOfType(throwable, TripStateException.Type.DESTINATION_NOT_FOUND) -> {
                            view?.showDestinationNotFoundError()
                        }
                        TripStateException.isTripStateExceptionOfType(throwable, TripStateException.Type.DEPARTURE_DESTINATION_EQUALS) -> {
                            view?.showDepartureDestinationEqualsError()
                        }
                        else -> {
                            throwable.printStackTrace()
                        }
                    }
                })
        disposable.addTo(disposables)
    }

    interface View : Presenter.View2 {
        fun showDeparture(station: Station?)
        fun showDestination(station: Station?)
        fun showDate(tripDate: TripDate?)
        fun showSelectStation(selectStart: Boolean)
        fun showRouteListView()
        fun showDepartureNotFoundError()
        fun showDestinationNotFoundError()
        fun showDepartureDestinationEqualsError()
        fun showError(error: String)
        fun showSelectTripDateView()
    }
}
