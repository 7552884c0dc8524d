/*
 * Replaces the platform's sans-serif font families by overwriting Typeface's private static
 * sSystemFontMap through reflection. apply() first requires a default typeface and uses it for
 * bold when no bold face was loaded. It then maps six sans-serif names to the default face and
 * sans-serif-bold to the bold face.
 */
package de.belsanex.busguide.font

import android.content.Context
import android.graphics.Typeface

import timber.log.Timber

class FontReplacer(
    private val context: Context
) {

    private var defaultFont: Typeface? = getTypeface(context, "")
    private var boldFont: Typeface? = getTypeface(context, "")

    private fun validateDefaultFont(): Boolean {
        val defaultFont = defaultFont ?: return false
        // A missing bold face reuses the default, so apply() still fills the sans-serif-bold
        // entry.
        if (boldFont == null) boldFont = defaultFont

        return true
    }

    fun apply() {
        if (!validateDefaultFont()) {
            Timber.d("Cannot set custom font at least default font must be set")
            return
        }

        val newMap = HashMap<String, Typeface>()
        defaultFont?.let {
            newMap["sans-serif"] = it
            newMap["sans-serif-italic"] = it
            newMap["sans-serif-light"] = it
            newMap["sans-serif-condensed"] = it
            newMap["sans-serif-thin"] = it
            newMap["sans-serif-medium"] = it
        }

        boldFont?.let {
            newMap["sans-serif-bold"] = it
        }

        try {
            // Swap the system font map via reflection so the sans-serif families resolve to the custom fonts
            val defaultFontTypefaceField = Typeface::class.java.getDeclaredField("sSystemFontMap")
            defaultFontTypefaceField.isAccessible = true
            // The field is static, so the receiver is null; the whole table is replaced, so any
            // family name not put in newMap is no longer in it.
            defaultFontTypefaceField[null] = newMap
            defaultFontTypefaceField.isAccessible = false
        } catch (e: Exception) {
            // If reflection fails, for example because the field is absent or access is denied,
            // the failure is only logged and the platform font map stays as it was.
            Timber.e(e, "Cannot set custom font")
        }
    }
}
