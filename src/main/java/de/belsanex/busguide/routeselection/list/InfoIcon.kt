/*
 * An image view that shows the info icon tinted in the warning_grey colour, whichever constructor
 * creates it, so it works both from code and from XML layouts.
 */
package de.belsanex.busguide.routeselection.list

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import de.belsanex.busguide.R

class InfoIcon: AppCompatImageView  {

    constructor(context: Context): this(context, null){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        init(context)
    }



    fun init(context: Context) {
        setImageResource(R.drawable.ic_info_black_24dp)

        // A single-colour tint list gives the same grey in every view state.
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.warning_grey)))
    }
}
