package de.belsanex.busguide.map

import de.belsanex.busguide.map.mapobjects.MapObject
import de.belsanex.busguide.map.mapobjects.MapObjectLink
import de.belsanex.busguide.map.mapobjects.MobilStationAdapter
import de.belsanex.busguide.utils.openUrl

/**
 * Handles taps inside the mobility station popup list.
 */
class MapFragmentSetUpMapClosure21x1(private val fragment: MapFragment) : MobilStationAdapter.Listener {

    override fun onMobilStationClicked(mapObject: MapObject) {
        // Popup is nullable; it is dismissed before the bottom sheet opens for the tapped object.
        fragment.mobilStationPopupWindow?.dismiss()

        fragment.bottomSheetExtension.showBottomSheet(mapObject)
    }

    override fun onMobilStationLinkClicked(objectLink: MapObjectLink) {
        // context is nullable on a fragment, so openUrl is called with a possibly null context.
        openUrl(fragment.context, objectLink.url)
    }

}
