// Stand-in for the Hour wheel of the SingleDateAndTimePicker library (not served); see WheelPicker.
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Calendar;

public class WheelHourPicker extends WheelPicker {

    public WheelHourPicker(Context context, SingleDateAndTimePicker picker) {
        super(context, picker, "HH");
    }
    /**
     * From the picker's date, not a wheel position.
     */
    public int getCurrentHour() { return field(Calendar.HOUR_OF_DAY); }
}
