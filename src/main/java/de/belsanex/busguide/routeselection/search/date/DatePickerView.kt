/*
 * A date and time wheel picker configured for this app. It sets five-minute minute steps and
 * cyclic wheels, and it allows past dates. It looks up its four child wheels by id and gives each
 * one a German screen-reader description. Every constructor calls init, so the wheel fields are
 * set once construction finishes. Callers then use updateContentDescription after the selection
 * changes, so the descriptions speak the current values.
 */
package de.belsanex.busguide.routeselection.search.date

import android.content.Context
import android.util.AttributeSet
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.github.florent37.singledateandtimepicker.widget.WheelAmPmPicker
import com.github.florent37.singledateandtimepicker.widget.WheelDayPicker
import com.github.florent37.singledateandtimepicker.widget.WheelHourPicker
import com.github.florent37.singledateandtimepicker.widget.WheelMinutePicker
import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.search.parseContentDescription
import java.util.Locale

class DatePickerView : SingleDateAndTimePicker
{
    // Set in init by id lookup inside the picker's own layout.
    lateinit var daysPicker: WheelDayPicker

    lateinit var hoursPicker: WheelHourPicker

    lateinit var minutesPicker: WheelMinutePicker

    lateinit var amPmPicker: WheelAmPmPicker

    constructor(context: Context) : super(context)
    {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)
    {
        init(context)
    }

    // The picker settings are applied first and the wheel lookups come after them; the static
    // descriptions set here last until the first call to updateContentDescription.
    private fun init(context: Context)
    {
        stepMinutes = 5
        isCyclic = true
        setMustBeOnFuture(false)
        visibleItemCount = 5
        textSize = context.resources
                .getDimensionPixelSize(R.dimen.date_picker_text_size)
        setDisplayDays(true)
        setDisplayHours(true)
        setDisplayMinutes(true)
        // Wheel labels follow the device locale, while the descriptions are always German text.
        setCustomLocale(Locale.getDefault())

        daysPicker = findViewById(R.id.daysPicker)
        hoursPicker = findViewById(R.id.hoursPicker)
        minutesPicker = findViewById(R.id.minutesPicker)
        amPmPicker = findViewById(R.id.amPmPicker)

        daysPicker.contentDescription =
                "Datum, zum auswählen mit einem finger nach oben oder unten streichen"
        hoursPicker.contentDescription =
                "Uhr, zum auswählen mit einem finger nach oben oder unten streichen"
        minutesPicker.contentDescription =
                "Minuten, zum auswählen mit einem finger nach oben oder unten streichen"
        amPmPicker.contentDescription =
                "Am Pm, zum auswählen mit einem finger nach oben oder unten streichen"
    }

    // The day text comes from Date.parseContentDescription on the picker's current date, so it
    // reads as today, tomorrow or a weekday with the time. The other wheels speak their raw
    // values, e.g. hour 14 gives "14 Uhr, zum auswählen …".
    fun updateContentDescription()
    {
        daysPicker.contentDescription = (date.parseContentDescription(context) +
                " zum auswählen mit einem finger nach oben oder unten streichen")
        hoursPicker.contentDescription = (hoursPicker.currentHour.toString() +
                " Uhr, zum auswählen mit einem finger nach oben oder unten streichen")
        minutesPicker.contentDescription =
                (minutesPicker.currentMinute.toString() +
                        " Minuten, zum auswählen mit einem finger nach oben oder unten streichen")
        // isAm chooses between the "Am " and "Pm " prefixes.
        amPmPicker.contentDescription =
                ((if (amPmPicker.isAm) "Am " else "Pm ") +
                        ", zum auswählen mit einem finger nach oben oder unten streichen")
    }
}
