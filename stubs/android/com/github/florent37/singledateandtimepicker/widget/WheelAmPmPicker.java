// Stand-in for the AmPm wheel of the SingleDateAndTimePicker library (not served); see WheelPicker.
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Calendar;

public class WheelAmPmPicker extends WheelPicker {

    public WheelAmPmPicker(Context context, SingleDateAndTimePicker picker) {
        super(context, picker, "a");
    }
    /**
     * From the picker's date, not a wheel position.
     */
    public boolean isAm() { return field(Calendar.AM_PM) == Calendar.AM; }
}
