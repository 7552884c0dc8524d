/*
 * Row data: an optional icon, and a title that also selects the click action.
 */
package de.belsanex.busguide.flexibelmobile

import android.graphics.drawable.Drawable

data class FlexibleMobilInfo(
  val icon: Drawable?,
    val title: String
)
