// Stand-in for the Day wheel of the SingleDateAndTimePicker library (not served); see WheelPicker.
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Calendar;

public class WheelDayPicker extends WheelPicker {

    public WheelDayPicker(Context context, SingleDateAndTimePicker picker) {
        super(context, picker, "EEE d MMM");
    }
    
}
