/*
 * Adds no behaviour to Base64ImageView. The three constructors forward to it so the view can be
 * built in code or inflated from layouts, with or without a style attribute.
 */
package de.torvero.ticketing.taf.ticket.view.ui

import android.content.Context
import android.util.AttributeSet
import de.torvero.ticketing.taf.payment.view.ui.Base64ImageView

/**
 * The ticket's barcode image, given as Base64 (setContents); hidden while there is none.
 */
class TicketBarcodeView : Base64ImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
