/*
 * Shows a centered popup for a map object with its name, logo and a list of attached stations,
 * plus buttons to pick the object as start, intermediate or destination. The constructor inflates
 * the layout, then init wires the views and subscribes to the repository, so loading begins before
 * show is called. Each route of closing goes through dismiss, which ends the subscription. show
 * displays the window and reports the content height once after its first layout.
 */
package de.belsanex.busguide.map.mapobjects

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.bottomsheet.BottomSheetClickListener
import de.belsanex.busguide.core.widgets.bottomsheet.BottomSheetExtension
import de.belsanex.busguide.databinding.LayoutInfoWindowMobilStationBinding
import de.belsanex.busguide.map.availability.AvailabilityRepository
import de.belsanex.busguide.routeselection.model.Station
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A popup window for showing additional information about a [MapObject].
 */
class MobilStationPopupWindow(
    context: Context,
    private val mapObject: MapObject,
    private val availabilityRepository: AvailabilityRepository,
    private val listener: MobilStationAdapter.Listener,
    private val imageLoader: MarkerImageLoader,
    private val bottomSheetExtension: BottomSheetExtension
) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.layout_info_window_mobil_station, null),
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {

    private val binding = LayoutInfoWindowMobilStationBinding.bind(contentView)

    /**
     * Holds the station subscription so dismiss can stop it; it stays empty until init assigns it.
     */
    private var disposable: Disposable = Disposable.empty()
    private var adapter: MobilStationAdapter? = null

    /**
     * This block follows the property initializers, so binding and disposable already exist when
     * init() runs.
     */
    init {
        init()
    }

    private fun init() = with(binding) {
        root.background =
            ContextCompat.getDrawable(root.context, R.drawable.infowindow_background)

        // The window is focusable from the constructor, and a touch outside it dismisses it.
        isOutsideTouchable = true

        adapter = MobilStationAdapter(listener, imageLoader)
        close.setOnClickListener { dismiss() }

        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(root.context)
        list.addItemDecoration(DividerItemDecoration(root.context))

        title.text = mapObject.name
        // Throws NullPointerException if the map object has no logo name.
        imageLoader.loadImage(mapObject.logoName!!).into(icon)

        // One station built from the map object is shared by all three action buttons.
        val station = Station.createCustomStation(mapObject)

        val bottomSheetClickListener =
            BottomSheetClickListener(root.resources, station, bottomSheetExtension)
        // Each button dismisses first, which disposes the subscription, then passes the matching
        // action string to the click listener.
        startButton.setOnClickListener {
            dismiss()
            bottomSheetClickListener.onClick(root.resources.getString(R.string.action_sheet_select_as_start))
        }
        intermediateButton.visibility = View.VISIBLE
        intermediateButton.setOnClickListener {
            dismiss()
            bottomSheetClickListener.onClick(root.resources.getString(R.string.action_sheet_select_as_intermediate))
        }
        destinationButton.setOnClickListener {
            dismiss()
            bottomSheetClickListener.onClick(root.resources.getString(R.string.action_sheet_select_as_destination))
        }

        // Null links become an empty list; errors are only printed, so the list stays empty.
        disposable = availabilityRepository.getAttachedStations(mapObject)
            .subscribe(
                { list -> adapter?.setList(list, mapObject.links ?: emptyList()) },
                { error -> error.printStackTrace() }
            )
    }

    /**
     * Disposing before closing stops list updates from reaching the adapter after the popup is
     * gone.
     */
    override fun dismiss() {
        disposable.dispose()
        super.dismiss()
    }

    fun show(parent: View, onGetViewHeight: (Int) -> Unit) {
        showAtLocation(parent, Gravity.CENTER, 0, 0)
        contentView?.let {
            it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener at the first callback makes onGetViewHeight fire only
                    // once.
                    it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Stations arriving after this layout can change the height without a new
                    // callback.
                    val height = it.measuredHeight
                    onGetViewHeight(height)
                }
            })
        }
    }
}
