/*
 * Loads a drawable resource and tints it with a colour resource. A shortcut applies the app's main
 * colour.
 */
package de.belsanex.busguide.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import de.belsanex.busguide.R

object ColorUtil {
  fun drawableWithColor(context: Context, drawableId: Int, color: Int): Drawable {
    // The !! throws if the id does not resolve to a drawable.
    val drawable = ContextCompat.getDrawable(context, drawableId)!!
    val wrapped = DrawableCompat.wrap(drawable)

    // SRC_IN keeps the drawable's alpha shape and replaces its colours with the tint.
    DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN)
    DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, color))
    return wrapped
  }

  fun drawableWithMainColor(context: Context, drawableId: Int) =
      drawableWithColor(context, drawableId, R.color.main_color)
}
