/*
 * Gives a Toolbar a back-arrow navigation icon tinted with the toolbar item color.
 */
package de.torvero.ticketing.kit.core.ui

import android.content.Context
import android.graphics.PorterDuff

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import de.torvero.ticketing.R

/**
 * Wraps the drawable so it can be tinted. Returns null when ContextCompat.getDrawable returns
 * null, which leaves the toolbar without an icon.
 */
private fun Context.drawableWithColor(@DrawableRes drawableId: Int, @ColorRes colorId: Int) =
    ContextCompat.getDrawable(this, drawableId)?.let { drawable ->
        DrawableCompat.wrap(drawable).let {
            // SRC_IN keeps the drawable's shape and alpha but replaces its colors with the tint.
            DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN)
            DrawableCompat.setTint(it, ContextCompat.getColor(this, colorId))
            it
        }
    }

fun Toolbar.setNavigationIcon() {
    navigationIcon = context.drawableWithColor(
        R.drawable.ic_arrow_back_24dp,
        R.color.toolbar_item_color_normal
    )
}
