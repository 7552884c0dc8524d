package de.belsanex.busguide.routeselection.detail.v2map

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions

import de.belsanex.busguide.routeselection.model.Route

import app.presenter.Presenter

import io.reactivex.rxjava3.disposables.Disposable

/**
 * The [PartialDetailPresenter] gets a [Route] and draws it on the [View]. It calls [DrawHelperProvider.drawRoute]
 * to get the draw helper.
 */
class PartialDetailPresenter(
    private val drawHelperProvider: DrawHelperProvider,
    private val routeDetailRepository: RouteDetailRepository
) : Presenter<PartialDetailPresenter.View>() {

    /**
     * Holds an empty subscription until the view attaches, so destroy() can always call dispose()
     * even when init() never ran.
     */
    private var disposable: Disposable = Disposable.disposed()

    private fun init() {
        // Every attachView starts a new subscription and disposes the previous one first;
        // the current one is disposed in destroy().
        disposable.dispose()
        disposable = routeDetailRepository.route()
            .flatMapSingle { route -> drawHelperProvider.drawRoute(route) }
            .subscribe(
                { helper: DrawHelper ->
                    view?.drawPolyline(helper.polylineOptions)
                    view?.drawMarker(helper.markerOptions)
                    // The camera moves after the polyline and markers are handed to the view, so
                    // the shapes are already on the map when it moves.
                    view?.moveCameraUpdate(helper.cameraUpdate())
                    view?.showPolygonOptions(helper.polygonOptions)
                },
                Throwable::printStackTrace
            )
    }

    override fun attachView(view: View) {
        super.attachView(view)

        init()
    }

    override fun destroy() {
        // Dispose before the base destroy so no late route emission calls into the view.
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
