// Stand-in for the wheels of the SingleDateAndTimePicker library (not served): a text view
// showing one part (day, hour, minute, am/pm) of the picker's selected date. Written from the
// app's calls.
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.florent37.singledateandtimepicker.DateHelper;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

abstract class WheelPicker extends TextView {

    private final SingleDateAndTimePicker picker;
    private final String pattern;

    WheelPicker(Context context, SingleDateAndTimePicker picker, String pattern) {
        super(context);
        this.picker = picker;
        this.pattern = pattern;
        picker.addOnDateChangedListener((displayed, date) -> update());
        update();
    }

    private void update() {
        // Uses the device locale, ignoring the picker's custom locale.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(DateHelper.getTimeZone());
        setText(format.format(picker.getDate()));
    }

    int field(int calendarField) {
        Calendar calendar = Calendar.getInstance(DateHelper.getTimeZone());
        calendar.setTime(picker.getDate());
        return calendar.get(calendarField);
    }
}
