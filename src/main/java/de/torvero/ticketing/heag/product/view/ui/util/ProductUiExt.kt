/*
 * Turns a Product into display text. dateFormatter picks a German date pattern from the time
 * validity unit of the first parameter set that has a trip date. price formats the amount in
 * German style, and priceLevel takes the title of the first price level found.
 * renderShoppingCartItem uses these to fill an order row.
 */
package de.torvero.ticketing.heag.product.view.ui.util

import de.torvero.ticketing.R
import de.torvero.ticketing.core.util.germanyDateFormat
import de.torvero.ticketing.core.util.now
import de.torvero.ticketing.databinding.HeagListItemOrderBinding
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.model.TimeUnit
import java.text.SimpleDateFormat
import java.util.Locale

fun Product.dateFormatter(): SimpleDateFormat {
    // Minute validity adds the time of day, Month shows only month and year, and any other unit or
    // none gives the full date.
    val numberFormat = when (productParameterSets?.first { it.productParameters?.tripDate != null }
        ?.productParameters?.tripDate?.timeValidityUnit) {
        TimeUnit.Minute -> "dd. MMMM yyyy HH:mm"
        TimeUnit.Month -> "MMMM yyyy"
        else -> "dd. MMMM yyyy"
    }
    return germanyDateFormat(numberFormat, Locale.GERMAN)
}

/**
 * Locale.GERMANY uses a comma as decimal separator, so 3.5 becomes "3,50 €".
 */
fun Product.price() = String.format(Locale.GERMANY, "%.02f €", price)
fun Product.priceLevel(): String? =
    productParameterSets?.firstOrNull { it.productParameters?.priceLevel != null }
        ?.productParameters?.priceLevel?.title

fun Product.renderShoppingCartItem(view: HeagListItemOrderBinding) {
    view.title.text = name
    // Validity is set only when the first parameter set has a trip date; otherwise the view keeps
    // its earlier text. With "now" selected the current time is used instead of the selected date,
    // and a null date gives an empty string.
    productParameterSets?.firstOrNull()?.productParameters?.tripDate?.let { tripDate ->
        view.validity.text =
            view.root.resources.getString(R.string.valid_date_format,
                (if (tripDate.tripDateNowSelected == true) now() else tripDate.selectedDate)?.let { date ->
                    dateFormatter().format(date)
                } ?: ""
            )
    }
    view.start.text = additionalInfo?.nameStart
    view.end.text = additionalInfo?.nameDest
    view.via.text = additionalInfo?.viaText
    view.description.text = productHint
    view.price.text = price()
}
