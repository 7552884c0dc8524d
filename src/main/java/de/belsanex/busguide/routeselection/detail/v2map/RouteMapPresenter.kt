/*
 * Draws the route chosen by index from the repository's route list and keeps the rest of the map
 * view in step with it. An index pushed into drawAction, by draw() or by the routes subscription,
 * picks a route, stores it through showRoute, turns it into a DrawHelper and draws it. The same
 * index also moves the view's indicator. Each new route list is passed to the view and selects the
 * route that RouteRepository reports. Changes to the current route switch the bus on demand
 * display. Subscriptions start in attachView and are cleared in destroy.
 */
package de.belsanex.busguide.routeselection.detail.v2map

import io.reactivex.rxjava3.core.BackpressureStrategy

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions

import com.jakewharton.rxrelay3.PublishRelay

import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.route.RouteRepository
import de.belsanex.busguide.routeselection.search.v3.TripRepository

import app.presenter.Presenter

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * The [RouteMapPresenter] gets a [Route] and draws it on the [View]. It calls [DrawHelperProvider.drawRoute]
 * to prepare the related [DrawHelper].
 */
class RouteMapPresenter(
    private val tripRepository: TripRepository,
    private val routeRepository: RouteRepository,
    private val detailRepository: RouteDetailRepository,
    drawHelperProvider: DrawHelperProvider
) : Presenter<RouteMapPresenter.View>() {

    private val disposables = CompositeDisposable()
    /**
     * PublishRelay keeps no value, so an index pushed while init() has no subscription is lost for
     * both the indicator and the drawing.
     */
    private val drawAction = PublishRelay.create<Int>()
    /**
     * switchMap drops the route stream for the old index when a new index arrives, so only the
     * latest selection is drawn. An index of -1, which indexOf gives when the route is not in the
     * list, lets nothing through. Any other index outside the list makes the stream fail.
     */
    private val state = drawAction.toFlowable(BackpressureStrategy.LATEST)
        .switchMap { index ->
            detailRepository.routes()
                .filter { it.isNotEmpty() && index != -1 }
                .map { it[index] }
                .doOnNext { detailRepository.showRoute(it) }
                .flatMapSingle { drawHelperProvider.drawRoute(it) }
        }
        .share()

    /**
     * View interface of the route map.
     *
     * Draw [PolylineOptions], [MarkerOptions], [PolygonOptions] and move the camera.
     */
    interface View : Presenter.View2 {

        fun drawPolyline(polylineOptions: List<PolylineOptions>)
        fun drawMarker(markerOptions: List<MarkerOptions>)
        fun moveCameraUpdate(update: CameraUpdate)
        fun showIndicator(index: Int)
        fun showPolygonOptions(options: List<PolygonOptions>)
        fun showRoutes(routes: List<Route>)
        fun showBusOnDemandRoute(enable: Boolean)
    }

    private fun init() {
        // draw route if route changes
        state.subscribe(
            {
                view?.drawPolyline(it.polylineOptions)
                view?.drawMarker(it.markerOptions)
                view?.moveCameraUpdate(it.cameraUpdate())
                view?.showPolygonOptions(it.polygonOptions)
            },
            Throwable::printStackTrace
        ).addTo(disposables)

        // show travel index
        drawAction.subscribe(
            { view?.showIndicator(it) },
            Throwable::printStackTrace
        ).addTo(disposables)

        // show routes
        detailRepository.routes()
            .subscribe({
                view?.showRoutes(it)
                // Each new list selects the route again. For example, with routes A, B, C where
                // route() equals B, index 1 is pushed, so showIndicator(1) runs and B is stored
                // and drawn.
                drawAction.accept(it.indexOf(routeRepository.route()))
            }, Throwable::printStackTrace)
            .addTo(disposables)

        // show whether the route is a bus on demand route
        detailRepository.route()
            .map { route -> route.partialRoutes.firstOrNull()?.isBusOnDemand == true }
            .subscribe({ view?.showBusOnDemandRoute(it) }, Throwable::printStackTrace)
            .addTo(disposables)
    }

    override fun attachView(view: View) {
        super.attachView(view)

        init()
    }

    /**
     * With RouteDetailRepositoryImpl this throws if no route has been shown yet.
     */
    fun currentRoute(): Route = detailRepository.currentRoute()

    override fun destroy() {
        // clear() disposes every subscription but leaves the CompositeDisposable usable, so a
        // later attachView can add new ones.
        disposables.clear()
        super.destroy()
    }

    fun draw(index: Int) {
        drawAction.accept(index)
    }

    fun setReturnTrip() {
        // Adding the subscription to disposables lets destroy() cancel the trip update if it is
        // still running. No handlers are given for its result or errors.
        tripRepository.setReturnTrip().subscribe().addTo(disposables)
    }
}
