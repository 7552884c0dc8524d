/*
 * Shows a focusable, centred popup for a map object's GheLocation, with its name, an address line
 * and a list of its events. It also has buttons that pass the map object on as a start,
 * intermediate or destination station. The constructor inflates the layout and hands it to
 * PopupWindow, binding wraps that view, and init sets the size, background and list. The content
 * and buttons are filled in only when the map object has a GheLocation. A caller uses show() to
 * display the popup and gets the measured content height once, after the first layout pass.
 */
package de.belsanex.busguide.map.mapobjects

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.bottomsheet.BottomSheetClickListener
import de.belsanex.busguide.core.widgets.bottomsheet.BottomSheetExtension
import de.belsanex.busguide.databinding.LayoutInfoWindowGhelocationBinding
import de.belsanex.busguide.routeselection.model.Station
import java.util.Locale

class GheLocationPopupWindow(
    context: Context,
    private val mapObject: MapObject,
    private val gheEventClickListener: GheEventAdapter.OnGheEventClickListener,
    private val bottomSheetExtension: BottomSheetExtension
) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.layout_info_window_ghelocation, null), WRAP_CONTENT, WRAP_CONTENT, true
) {
    /**
     * contentView is already set by the PopupWindow constructor, so the binding can wrap it during
     * field initialisation.
     */
    private val binding: LayoutInfoWindowGhelocationBinding = LayoutInfoWindowGhelocationBinding.bind(contentView)

    init {
        init()

    }

    private fun init() {
        // Integer division runs first, so a 1000-pixel-tall screen gives 333 * 2 = 666 pixels.
        height = contentView.resources.displayMetrics.heightPixels / 3 * 2

        contentView.background = ContextCompat.getDrawable(contentView.context, R.drawable.infowindow_background)
        // Together with the focusable flag passed to the constructor, a touch outside the popup
        // dismisses it.
        isOutsideTouchable = true

        binding.close.setOnClickListener { dismiss() }

        binding.list.layoutManager = LinearLayoutManager(contentView.context)
        binding.list.addItemDecoration(DividerItemDecoration(contentView.context))

        // Without a GheLocation, the list has no adapter, the texts stay as they are in the
        // layout, and the action buttons do nothing.
        mapObject.gheLocation?.let { gheLocation ->
            binding.list.adapter = GheEventAdapter(gheLocation.events, gheEventClickListener)
            binding.title.text = gheLocation.name
            // Null parts become empty strings, so plz "A", ort "B" and a null strasse give "A B,
            // ".
            binding.subtitle.text =
                String.format(Locale.GERMANY, "%s %s, %s", gheLocation.plz ?: "", gheLocation.ort ?: "", gheLocation.strasse ?: "")

            val station = Station.createCustomStation(mapObject)
            val listener = BottomSheetClickListener(contentView.resources, station, bottomSheetExtension)
            val resources = contentView.resources
            // Each button closes the popup before it passes the localized action label, together
            // with the station, to the shared listener.
            binding.startButton.setOnClickListener {
                dismiss()
                listener.onClick(resources.getString(R.string.action_sheet_select_as_start))
            }
            // The intermediate button is made visible only on this path, so it keeps its layout
            // visibility when there is no GheLocation.
            binding.intermediateButton.visibility = View.VISIBLE
            binding.intermediateButton.setOnClickListener {
                dismiss()
                listener.onClick(resources.getString(R.string.action_sheet_select_as_intermediate))
            }
            binding.destinationButton.setOnClickListener {
                dismiss()
                listener.onClick(resources.getString(R.string.action_sheet_select_as_destination))
            }
        }
    }

    /**
     * The height callback fires asynchronously, after the first global layout of the popup
     * content, not during this call.
     */
    fun show(parent: View, onGetViewHeight: (Int) -> Unit ) {
        showAtLocation(parent, Gravity.CENTER, 0, 0)

        contentView?.let { view ->
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the callback reports a height only
                    // once, even if layout happens again later.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    onGetViewHeight(view.measuredHeight)
                }

            })
        }
    }
}
