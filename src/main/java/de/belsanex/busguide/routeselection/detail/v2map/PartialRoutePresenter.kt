/*
 * Listens to the partial route held by RouteDetailRepository and, for each one, builds a draw
 * helper with createDrawHelper, passes it through createDestination, and hands the resulting
 * polylines, markers, camera update and polygons to the attached view in that order. attachView
 * starts the subscription, so nothing is drawn before a view is attached, and destroy ends it. An
 * error is only printed, and it ends the stream until the next attach.
 */
package de.belsanex.busguide.routeselection.detail.v2map

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions

import de.belsanex.busguide.routeselection.model.PartialRoute

import app.presenter.Presenter

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The [PartialRoutePresenter] gets a [PartialRoute] and draws it on the [View]. It calls
 * [DrawHelperProvider.createDrawHelper] and [DrawHelperProvider.createDestination] to get the draw helper.
 */
class PartialRoutePresenter(
    private val drawHelperProvider: DrawHelperProvider,
    private val routeDetailRepository: RouteDetailRepository
) : Presenter<PartialRoutePresenter.View>() {

    /**
     * Starts as an already disposed instance so that the first init() can call dispose() without a
     * null check.
     */
    private var disposable: Disposable = Disposable.disposed()

    private fun init() {
        disposable.dispose()
        // flatMapSingle subscribes to the Single for every partial route and emits results as they
        // complete, so when two partial routes arrive close together their helpers may reach the
        // view in completion order rather than arrival order.
        disposable = routeDetailRepository.partialRoute()
            .flatMapSingle { partialRoute ->
                drawHelperProvider.createDrawHelper(partialRoute)
                    .map { helper -> drawHelperProvider.createDestination(helper, partialRoute) }
            }
            .subscribeBy(Throwable::printStackTrace, onNext = { helper: DrawHelper ->
                view?.drawPolyline(helper.polylineOptions)
                view?.drawMarker(helper.markerOptions)
                view?.moveCameraUpdate(helper.cameraUpdate())
                view?.showPolygonOptions(helper.polygonOptions)
            })
    }

    override fun attachView(view: View) {
        super.attachView(view)

        init()
    }

    override fun destroy() {
        // Only the last subscription from init() is held here; init() disposes earlier ones on
        // each attach.
        disposable.dispose()
        super.destroy()
    }

    interface View : Presenter.View2 {

        fun drawPolyline(polylineOptions: List<PolylineOptions>)
        fun drawMarker(markerOptions: List<MarkerOptions>)
        fun moveCameraUpdate(update: CameraUpdate)
        fun showPolygonOptions(options: List<PolygonOptions>)
    }
}
