/*
 * Drives a map view from the repository's stream of map-object states for the area the camera
 * shows. loadStations pushes bounds into a BehaviorRelay that the repository watches, and each
 * Loading, Idle or Error state is turned into view calls. Because the relay replays its latest
 * value, a subscription made on attach starts from the last bounds seen. Each attach rebuilds the
 * subscription, choosing stations only or all objects by onlyStop, and destroy disposes it.
 */
package de.belsanex.busguide.map.mapobjects

import com.google.android.gms.maps.model.LatLngBounds
import com.jakewharton.rxrelay3.BehaviorRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.di.ViewScope
import de.belsanex.busguide.core.models.GeoBound
import de.belsanex.busguide.core.models.GeoLocation
import app.presenter.Presenter
import io.reactivex.rxjava3.disposables.Disposable

@ViewScope
class MapObjectPresenter constructor(
    private val mapObjectRepository: MapObjectRepository
) : Presenter<MapObjectPresenter.View>() {

  private var onlyStop = false
  private val geoBounds = BehaviorRelay.create<GeoBound>()
  private var disposable: Disposable = Disposable.disposed()
  /**
   * Cleared on the first error and never set back, so errors after that, even across later
   * attaches, are not shown.
   */
  private var firstRun = true

  private fun init() {
    val stations =
      if (onlyStop) mapObjectRepository.getStations(geoBounds)
      else mapObjectRepository.getMapObjects(geoBounds)
    // The previous subscription is disposed and replaced on each attach, and the latest one is
    // disposed in destroy().
    disposable.dispose()
    disposable = stations.subscribe { state ->
      when (state) {
        is State.Loading -> view?.onLoadingMapObjects(true)
        is State.Idle -> {
          view?.onLoadingMapObjects(false)
          // The view gets the full current list first, then the objects dropped since the previous
          // result.
          state.data.ifPresent { pair ->
            view?.onNewMapObjects(pair.first)
            view?.onDeleteMapObjects(pair.second)
          }
        }
        is State.Error -> {
          view?.onLoadingMapObjects(false)
          // Only the first error is reported to the view
          if (firstRun) {
            view?.showError(state.error)
            firstRun = false
          }
        }
      }
    }
  }

  override fun attachView(view: MapObjectPresenter.View) {
    super.attachView(view)
    init()
  }

  /**
   * Sets onlyStop before init reads it; the one-argument attachView keeps whatever value was set
   * last.
   */
  fun attachView(view: MapObjectPresenter.View, onlyStop: Boolean) {
    super.attachView(view)
    this.onlyStop = onlyStop
    init()
  }

  override fun destroy() {
    disposable.dispose()
    super.destroy()
  }

  fun loadStations(latLngBounds: LatLngBounds?) {
    // Null bounds are ignored, so no request starts and the loading indicator stays as it was.
    latLngBounds ?: return

    val southwest = latLngBounds.southwest
    val northeast = latLngBounds.northeast

    val geoBound = GeoBound(
        GeoLocation(southwest.latitude, southwest.longitude),
        GeoLocation(northeast.latitude, northeast.longitude)
    )

    geoBounds.accept(geoBound)
    // Shows loading at once, before the repository's own Loading state arrives for these bounds.
    view?.onLoadingMapObjects(true)
  }

  interface View : Presenter.View2 {

    fun onNewMapObjects(mapObjects: List<MapObject>)

    fun onDeleteMapObjects(mapObjects: List<MapObject>)

    fun onLoadingMapObjects(loading: Boolean)

    fun showError(throwable: Throwable)

  }
}
