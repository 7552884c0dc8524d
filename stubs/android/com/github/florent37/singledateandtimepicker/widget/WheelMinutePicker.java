// Stand-in for the Minute wheel of the SingleDateAndTimePicker library (not served); see WheelPicker.
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Calendar;

public class WheelMinutePicker extends WheelPicker {

    public WheelMinutePicker(Context context, SingleDateAndTimePicker picker) {
        super(context, picker, "mm");
    }
    /**
     * From the picker's date, not a wheel position.
     */
    public int getCurrentMinute() { return field(Calendar.MINUTE); }
}
