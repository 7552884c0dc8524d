package de.belsanex.busguide.map.maplayer

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showMapLayerListFragment
import de.belsanex.navigation.fragment.OsmTileProvider
import de.torvero.ticketing.kit.core.ui.TabFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class MapViewExtension(
    private val context: Context,
    private val mapLayerRepository: MapLayerRepository,
    private val mapLayerRepositoryV1: MapLayerRepositoryV1
) {

    private val disposables = CompositeDisposable()
    /**
     * Only the most recently added overlay is referenced, so clear removes just that one.
     */
    private var osmOverlay: TileOverlay? = null

    private fun initStyle(googleMap: GoogleMap?, useOsm: Boolean) {
        // With a null map nothing is styled.
        googleMap ?: return
        try {
            // setMapStyle returns false when the style cannot be parsed, while a missing raw
            // resource throws and is logged below.
            val success = googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(context, if (useOsm) R.raw.style_osm else R.raw.style_google)
            )
            if (!success) {
                Timber.w("Style parsing failed.")
            }
        } catch (e: RuntimeException) {
            Timber.e(e, "Can't find style. Error: ")
        } catch (e: Throwable) {
            Timber.e(e, "Can't find style. Error: ")
        }
    }

    private fun initVersion1(map: GoogleMap?, mapSwitcher: TextView?) {
        mapSwitcher?.setOnClickListener { mapLayerRepositoryV1.toggle() }
        val disposable = mapLayerRepositoryV1.state
            .subscribe { (layer, buttonText) ->
                mapSwitcher?.text = buttonText
                // Only the osm layer carries a non-empty URL, so URL emptiness decides the mode.
                val useOsm = layer.url.isNotEmpty()
                if (useOsm) {
                    osmOverlay = map?.addTileOverlay(
                        TileOverlayOptions()
                        .tileProvider(OsmTileProvider(layer.url))
                    )
                }
                // Switching back to Google hides the existing overlay rather than removing it.
                osmOverlay?.isVisible = useOsm
                initStyle(map, useOsm)
            }
        disposables.add(disposable)
    }

    private fun initVersion2(map: GoogleMap?, mapSwitcher: TextView?, copyright: TextView?, fragment: TabFragment) {
        // Because only the first emission is taken, later layer changes take effect only when bind
        // runs again.
        val disposable = mapLayerRepository.selectedLayer()
            .take(1)
            .subscribe {
                // Any layer whose name is not "google" in any letter case counts as tiled, so
                // "Google" gives false and any other name gives true.
                val useOsm = !it.name.equals(other = "google", ignoreCase = true)
                if (useOsm && copyright != null) {
                    copyright.text = it.copyright
                }
                copyright?.visibility = if (useOsm) View.VISIBLE else View.GONE
                initStyle(map, useOsm)
                // The overlay is added even for the Google layer and then hidden by the visibility
                // line below.
                osmOverlay = map?.addTileOverlay(
                    TileOverlayOptions()
                    .tileProvider(OsmTileProvider(it.url))
                )
                osmOverlay?.isVisible = useOsm
            }
        disposables.add(disposable)

        mapSwitcher?.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.drawable.ic_layers_black_24dp), null, null, null
        )
        mapSwitcher?.setOnClickListener {
            fragment.showMapLayerListFragment()
        }
    }

    fun bind(map: GoogleMap?, mapSwitcher: TextView?, copyright: TextView?, fragment: TabFragment) {
        mapSwitcher?.visibility = View.VISIBLE
        initVersion2(map, mapSwitcher, copyright, fragment)

        map?.uiSettings?.isMapToolbarEnabled = false
        // Caps zooming at level 20 for both the styled map and the tile overlay.
        map?.setMaxZoomPreference(20f)
    }

    fun clear() {
        // Removes the overlay but keeps the subscriptions alive; destroy handles those.
        osmOverlay?.remove()
        osmOverlay = null
    }

    fun destroy() {
        // clear disposes the current subscriptions but leaves the container usable, so a later
        // bind can add new ones.
        disposables.clear()
    }
}
