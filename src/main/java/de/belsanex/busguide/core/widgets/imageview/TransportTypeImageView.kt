/*
 * An image view that shows the icon for a TransportType and takes its accessibility label from the
 * same type, so picture and label change together whenever setType is called.
 */
package de.belsanex.busguide.core.widgets.imageview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.core.models.drawableId
import de.belsanex.busguide.core.models.name

class TransportTypeImageView: AppCompatImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setType(type: TransportType) {
        setImageResource(type.drawableId())
        contentDescription = type.name(resources)
    }
}
