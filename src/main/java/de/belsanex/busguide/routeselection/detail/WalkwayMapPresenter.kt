/*
 * A presenter that turns the current partial route into map drawing calls. It switches each
 * emitted route to the A2bRepository point loader and maps every load state onto the view: a
 * spinner while loading, then lines, markers and a camera fit, or else an error. The one
 * subscription is kept so that destroy can cancel it.
 */
package de.belsanex.busguide.routeselection.detail

import app.presenter.Presenter
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.routeselection.a2b.A2bRepository
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository
import io.reactivex.rxjava3.disposables.Disposable

class WalkwayMapPresenter(private val routeDetailRepository: RouteDetailRepository,
                          private val repository: A2bRepository) : Presenter<WalkwayMapPresenter.View>() {

    interface View : Presenter.View {

        fun showError(throwable: Throwable)
        fun showLoading(loading: Boolean)
        fun drawPolyline(polylineOptions: List<PolylineOptions>)
        fun drawMarkers(markerOptions: List<MarkerOptions>)
        fun showRouteNotFoundError()
        fun showCameraUpdate(update: CameraUpdate)

    }

    /**
     * The subscription starts out already disposed, so calling destroy before loadRoute does no
     * harm.
     */
    private var disposable: Disposable = Disposable.disposed()

    override fun destroy() {
        disposable.dispose()
        super.destroy()
    }

    /**
     * Because of switchMap, a newly emitted route cancels the point loading still running for the
     * previous one.
     */
    fun loadRoute(isBike: Boolean) {
        disposable = routeDetailRepository.partialRoute()
                .switchMap { route ->
                    this.repository.getPoints(route, isBike)
                }
                .subscribe { state ->
                    when (state) {
                        is State.Loading -> view?.showLoading(true)
                        is State.Idle -> {
                            view?.showLoading(false)

                            // An Idle state with empty data means no route could be built, which
                            // the view reports as not found.
                            if (state.data.isPresent()) {
                                // The data destructures into the line options, the point options
                                // and the bounds that enclose them.
                                val (lineOptions, pointOptions, latLngBounds) = state.data.get()
                                view?.drawPolyline(lineOptions)
                                view?.drawMarkers(pointOptions)
                                // The camera fits the bounds with 100 pixels of padding on each
                                // side.
                                view?.showCameraUpdate(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100))
                            } else {
                                view?.showRouteNotFoundError()
                            }
                        }
                        is State.Error -> {
                            view?.showLoading(false)
                            view?.showError(state.error)
                        }
                    }

                }

    }

}
