package de.torvero.ticketing.heag.sale.view.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The band above the ticket's barcode; it shows the colour its layout gives it.
 */
class TicketAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
