package de.belsanex.busguide.routeselection.detail.v2map

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions

import d.g.b.c

import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.route.RouteRepository
import de.belsanex.busguide.routeselection.search.v3.TripRepository

import app.presenter.a

import i.b.e0.h.a

/**
 * The [RouteMapPresenter] gets a [Route] and draws it on the [View]. It calls [DrawHelperProvider.drawRoute]
 * to prepare the related [DrawHelper].
 */
class RouteMapPresenter(
    private val tripRepository: TripRepository,
    private val routeRepository: RouteRepository,
    private val detailRepository: RouteDetailRepository,
    drawHelperProvider: DrawHelperProvider
) : a<RouteMapPresenter.View>() {

    /**
     * Every subscription from init() is collected here and cleared together in destroy().
     */
    private val disposables = i.b.e0.c.a()
    private val drawAction = c.c0<Int>()
    /**
     * Each new index replaces the previous route lookup, so only the latest choice is drawn; -1
     * and empty lists draw nothing.
     */
    private val state = drawAction.Z(i.b.e0.b.a.LATEST)
        .U { index ->
            detailRepository.routes()
                .Q { it.isNotEmpty() && index != -1 }
                .l0 { it[index] }
                .H { detailRepository.showRoute(it) }
                .c0 { drawHelperProvider.drawRoute(it) }
        }
        .G0()

    /**
     * View interface of the route map.
     *
     * Draw [PolylineOptions], [MarkerOptions], [PolygonOptions] and move the camera.
     */
    interface View : a.a {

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
        state.M0(
            {
                view?.drawPolyline(it.polylineOptions)
                view?.drawMarker(it.markerOptions)
                view?.moveCameraUpdate(it.cameraUpdate())
                view?.showPolygonOptions(it.polygonOptions)
            },
            Throwable::printStackTrace
        ).a(disposables)

        // show travel index
        drawAction.T(
            { view?.showIndicator(it) },
            Throwable::printStackTrace
        ).a(disposables)

        // show routes
        detailRepository.routes()
            .M0({
                view?.showRoutes(it)
                // indexOf gives -1 when the saved route is not in the list, which the draw filter
                // then skips.
                drawAction.c(it.indexOf(routeRepository.route()))
            }, Throwable::printStackTrace)
            .a(disposables)

        // show whether the route is a bus on demand route
        detailRepository.route()
            .l0 { route -> route.partialRoutes.firstOrNull()?.isBusOnDemand == true }
            .M0({ view?.showBusOnDemandRoute(it) }, Throwable::printStackTrace)
            .a(disposables)
    }

    override fun attachView(view: View) {
        super.attachView(view)

        init()
    }

    fun currentRoute(): Route = detailRepository.currentRoute()

    override fun destroy() {
        // Clears all subscriptions while keeping the container usable.
        disposables.d()
        super.destroy()
    }

    /**
     * Sends the index through the same path as a route list update, so the indicator and the
     * drawing stay in step.
     */
    fun draw(index: Int) {
        drawAction.c(index)
    }

    fun setReturnTrip() {
        tripRepository.setReturnTrip().u().a(disposables)
    }
}
