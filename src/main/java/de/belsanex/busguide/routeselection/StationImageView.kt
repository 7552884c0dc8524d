/*
 * Shows an icon for a Station, chosen from the station's type value and, for stops, its accessible
 * flag. Stop icons are set as plain resources, while every other type goes through setImage, which
 * passes the drawable id and R.color.main_color to ColorUtil.drawableWithColor.
 */
package de.belsanex.busguide.routeselection

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.StationType
import de.belsanex.busguide.utils.ColorUtil

class StationImageView : AppCompatImageView {
    constructor(context : Context) : super(context)

    constructor(context : Context, attrs : AttributeSet) : super(context, attrs)

    constructor(context : Context, attrs : AttributeSet, defStyleAttr : Int) : super(context,
                                                                                    attrs,
                                                                                    defStyleAttr)

    /**
     * Replaces the current drawable with whatever drawableWithColor builds from img and the main
     * color.
     */
    private fun setImage(img : Int) {
        super.setImageDrawable(ColorUtil.drawableWithColor(context,
                                                           img,
                                                           R.color.main_color))
    }

    fun setStation(station : Station) {
        val type = station.type
        if (StationType.Stop.value == type) {
            setImageResource(if (station.accessible) R.drawable.haltestelle_accessible else R.drawable.icon_stop)
        }
        else {
            // Any type matching neither Street nor SingleHouse, including unknown values, falls
            // back to the POI icon.
            setImage(if (StationType.Street.value == type)
                         R.drawable.icon_strasse
                     else
                         if (StationType.SingleHouse.value == type)
                             R.drawable.icon_singlehouse
                         else
                             R.drawable.icon_poi)
        }
    }
}
