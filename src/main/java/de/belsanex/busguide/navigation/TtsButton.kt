/*
 * An image button that switches its icon and content description between the TTS on and off
 * states.
 */
package de.belsanex.busguide.navigation

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import de.belsanex.busguide.R
import de.belsanex.busguide.utils.ColorUtil

class TtsButton : AppCompatImageButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Both the description and the icon, tinted with the normal toolbar colour, follow the enable
     * flag, so screen readers announce the same state that is shown.
     */
    fun setTTSEnable(enable: Boolean) {
        contentDescription = context.getString(if (enable) R.string.content_description_button_tts_ein else R.string.content_description_button_tts_aus)
        setImageDrawable(ColorUtil.drawableWithColor(context, if (enable) R.drawable.ic_volume_up_black_24dp else R.drawable.ic_volume_off_black_24dp, R.color.toolbar_item_color_normal))
    }
}
