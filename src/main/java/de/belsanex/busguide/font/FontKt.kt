package de.belsanex.busguide.font

import android.content.Context
import android.graphics.Typeface

/**
 * The app font of the given asset path; an empty name (this build ships no app font) or a missing
 * asset gives null, so the system font stays.
 */
fun getTypeface(context: Context, fontName: String): Typeface? =
    if (fontName.isEmpty()) null else runCatching { Typeface.createFromAsset(context.assets, fontName) }.getOrNull()
