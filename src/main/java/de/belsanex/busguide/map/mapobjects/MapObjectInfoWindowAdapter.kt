/*
 * Builds the body of a Google Maps info window for markers that map to a map object, filling one
 * reused layout with title, snippet, headline, logo and availability. Logos and availability
 * arrive asynchronously: Glide results go into a cache keyed by logo name, and repository results
 * go into a cache keyed by marker. Each callback calls showInfoWindow again while the window is
 * open, so the map requests the contents anew and they are drawn from the caches. Stop markers get
 * a final pass that swaps in a stop icon and shows the title as the headline.
 */
package de.belsanex.busguide.map.mapobjects

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.LayoutInfoWindowBinding
import de.belsanex.busguide.map.availability.AvailabilityRepository
import de.belsanex.busguide.map.availability.AvailabilityResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Supplies the contents of the info windows of map object markers.
 */
class MapObjectInfoWindowAdapter(
    view: View,
    private val availabilityRepository: AvailabilityRepository,
    private val markerImageLoader: MarkerImageLoader,
    private val mapObjectExtension: MapObjectExtension
) : GoogleMap.InfoWindowAdapter {

    /**
     * One view is inflated once and reused for every marker, so each call must set every field's
     * text and visibility, or values from the previous marker stay visible.
     */
    private val binding = LayoutInfoWindowBinding.bind(
        LayoutInflater.from(view.context).inflate(R.layout.layout_info_window, null)
    )

    /**
     * Logo drawables keyed by logo name and shared across markers; Glide callbacks fill it, and
     * later redraws read from it.
     */
    private val logoMap = HashMap<String, Drawable>()
    /**
     * Last availability response per marker; an entry appears only after a successful fetch and is
     * removed on error.
     */
    private val availabilityMap = HashMap<Marker, AvailabilityResponse>()

    private val disposables = CompositeDisposable()

    override fun getInfoContents(marker: Marker): View? {
        val mapObject = mapObjectExtension.getMapObject(marker)
            ?: return null

        binding.title.visibility = if (TextUtils.isEmpty(marker.title)) View.GONE else View.VISIBLE
        binding.title.text = marker.title

        binding.snippet.visibility = if (TextUtils.isEmpty(marker.snippet)) View.GONE else View.VISIBLE
        binding.snippet.text = marker.snippet

        binding.infoButton.visibility = if (mapObject.type.isStop()) View.VISIBLE else View.GONE

        val headline = mapObject.headline
        if (TextUtils.isEmpty(headline)) {
            binding.headline.visibility = View.GONE
        } else {
            binding.headline.text = headline
            binding.headline.visibility = View.VISIBLE
        }

        val logoName = mapObject.logoName
        if (TextUtils.isEmpty(logoName)) {
            binding.icon.visibility = View.GONE
        } else {
            // On a cache miss the icon stays hidden while the load runs; the window is shown again
            // once the drawable is ready.
            if (logoMap.containsKey(logoName) && logoMap[logoName!!] != null) {
                binding.icon.visibility = View.VISIBLE
                binding.icon.setImageDrawable(logoMap[logoName])
            } else {
                binding.icon.visibility = View.GONE

                markerImageLoader.loadImage(logoName)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            logoMap.remove(logoName)
                            // Returning false leaves Glide's default failure handling for the
                            // target in place.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            logoMap[logoName!!] = resource
                            // The map draws info windows as a static image, so only showing the
                            // window again makes it call getInfoContents and pick up the cached
                            // logo.
                            if (marker.isInfoWindowShown) marker.showInfoWindow()
                            return false
                        }
                    })
                    .into(binding.icon)
            }
        }

        if (availabilityMap.containsKey(marker) && availabilityMap[marker] != null) {
            binding.snippet.visibility = View.VISIBLE
            val availabilityResponse: AvailabilityResponse = availabilityMap[marker]!!
            val availability = availabilityResponse.availability

            // A count of 1 uses the singular string; any other count, such as 3, is formatted into
            // the plural string.
            if (availability == 1) {
                binding.snippet.text = binding.root.resources.getString(R.string.availability_car)
            } else {
                binding.snippet.text = binding.root.resources.getString(R.string.availability_cars, availability)
            }
        } else if (!TextUtils.isEmpty(mapObject.additionalInfoUrl)) {
            // This fetch runs only when no response is cached and the object has an additional
            // info URL; until the result arrives, the snippet keeps the marker's own text.
            disposables.add(
                availabilityRepository
                    .getAvailability(mapObject)
                    .subscribe(
                        { availabilityResponse ->
                            availabilityMap[marker] = availabilityResponse
                            if (marker.isInfoWindowShown) marker.showInfoWindow()
                        },
                        { throwable ->
                            throwable.printStackTrace()
                            availabilityMap.remove(marker)
                        }
                    )
            )
        }

        // This block runs last, so it overrides the icon, headline, title and snippet set above,
        // including any availability text.
        if (mapObject.type.isStop()) {
            val accessible = mapObject.accessible
            // A null accessible flag counts as not accessible.
            val icon = if (accessible != null && accessible) R.drawable.haltestelle_accessible else R.drawable.ic_map_station
            binding.icon.setImageResource(icon)
            binding.icon.visibility = View.VISIBLE
            binding.headline.text = marker.title
            binding.headline.visibility = View.VISIBLE
            binding.title.visibility = View.GONE
            binding.snippet.visibility = View.GONE
        }

        return binding.root
    }

    /**
     * Returning null keeps the default window frame, and getInfoContents supplies only the body.
     */
    override fun getInfoWindow(marker: Marker): View? = null
}
