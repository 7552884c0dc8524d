package de.belsanex.busguide.core.widgets.imageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The operator's logo in the toolbars; the toolbar code sets its image and shows or hides it.
 */
class BrandLogoImageVIew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
