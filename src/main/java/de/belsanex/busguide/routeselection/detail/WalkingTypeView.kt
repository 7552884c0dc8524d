/*
 * A horizontal row of square icons, one for each walking step type in a list, such as stairs,
 * escalators, elevators or ramps going up or down. The view hides itself entirely when there is
 * nothing to show.
 */
package de.belsanex.busguide.routeselection.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import app.cache.ListUtils
import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.model.WalkingType

class WalkingTypeView : LinearLayout {

    /**
     * Every constructor calls init, so the orientation is horizontal however the view is created.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun getDrawableId(type: WalkingType): Int? = when (type) {
        WalkingType.STAIRS_DOWN -> R.drawable.ic_stair_down
        WalkingType.STAIRS_UP -> R.drawable.ic_stair_up
        WalkingType.ESCALATOR_DOWN -> R.drawable.ic_escalator_down
        WalkingType.ESCALATOR_UP -> R.drawable.ic_escalator_up
        WalkingType.ELEVATOR_DOWN -> R.drawable.ic_elevator_down
        WalkingType.ELEVATOR_UP -> R.drawable.ic_elevator_up
        WalkingType.RAMP_DOWN -> R.drawable.ic_ramp_down
        WalkingType.RAMP_UP -> R.drawable.ic_ramp_up
    }

    private fun init() {
        orientation = HORIZONTAL
    }

    /**
     * It clears earlier icons first, so repeated calls replace the row instead of appending to it.
     * A null or empty list sets GONE, which removes the view from layout rather than leaving blank
     * space.
     */
    fun setTypes(types: List<WalkingType>?) {
        removeAllViews()
        if (ListUtils.isEmpty(types)) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            // This pixel size comes from a dimension resource and is used for both the width and
            // the height of every icon.
            val size = resources.getDimensionPixelSize(R.dimen.interchange_icon_size)
            if (types != null) {
                for (type in types) {
                    val iconId = getDrawableId(type) ?: continue
                    val imageView = ImageView(context)
                    imageView.layoutParams = LayoutParams(size, size)
                    imageView.setImageResource(iconId)
                    addView(imageView)
                }
            }
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }
}
