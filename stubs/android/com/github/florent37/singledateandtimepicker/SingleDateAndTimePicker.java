// Stand-in for the SingleDateAndTimePicker library (com.github.florent37:singledateandtimepicker),
// which no registry serves: a view holding one selected date between an optional minimum and
// maximum, telling its listeners when a date is selected. The wheels of the real widget are not
// drawn; the display flags are kept. Written from the app's calls.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.github.florent37.singledateandtimepicker.widget.WheelAmPmPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelDayPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelHourPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelMinutePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private Date date = new Date();
    private Date minDate;
    private Date maxDate;
    private Locale locale = Locale.getDefault();
    private SimpleDateFormat dayFormatter;
    private boolean mustBeOnFuture;
    private boolean displayDays = true;
    private boolean displayHours = true;
    private boolean displayMinutes = true;
    private boolean displayDaysOfMonth;
    private boolean displayMonths;
    private boolean displayMonthNumbers;
    private boolean displayYears;
    private int stepMinutes = 1;
    private boolean cyclic;
    private int visibleItemCount = 7;
    private int textSize;

    public SingleDateAndTimePicker(Context context) {
        super(context);
        addWheels();
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        addWheels();
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addWheels();
    }

    /** The wheels (day, hour, minute, am/pm) under the ids the widget's layout gives them; each shows its part of the date. */
    private void addWheels() {
        addWheel(new WheelDayPicker(getContext(), this), "daysPicker");
        addWheel(new WheelHourPicker(getContext(), this), "hoursPicker");
        addWheel(new WheelMinutePicker(getContext(), this), "minutesPicker");
        addWheel(new WheelAmPmPicker(getContext(), this), "amPmPicker");
    }

    private void addWheel(View wheel, String idName) {
        wheel.setId(getResources().getIdentifier(idName, "id", getContext().getPackageName()));
        addView(wheel);
    }

    public boolean isCyclic() {
        return cyclic;
    }

    /**
     * Only stored in this stub; the library passes cyclic, visible item count, text size and
     * minute step on to its wheels.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public void removeOnDateChangedListener(OnDateChangedListener listener) {
        listeners.remove(listener);
    }

    public Date getDefaultDate() {
        return date;
    }

    /** The date shown first; it is not reported to the listeners. */
    public void setDefaultDate(Date date) {
        if (date != null) this.date = clamp(date);
    }

    /** Selects the date (kept within the minimum and maximum) and tells the listeners. */
    public void selectDate(Calendar calendar) {
        if (calendar == null) return;
        date = clamp(calendar.getTime());
        String displayed = displayFormat().format(date);
        for (OnDateChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDateChanged(displayed, date);
        }
    }

    public Date getDate() {
        return date;
    }

    public Date getMinDate() {
        return minDate;
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public Date getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    /**
     * Here the locale only shapes the default display format, while the library applies it to its
     * wheels too.
     */
    public void setCustomLocale(Locale locale) {
        this.locale = locale;
    }

    public void setDayFormatter(SimpleDateFormat dayFormatter) {
        this.dayFormatter = dayFormatter;
    }

    public void setMustBeOnFuture(boolean mustBeOnFuture) {
        this.mustBeOnFuture = mustBeOnFuture;
    }

    /**
     * Stored only: all four wheels are always added, whereas in the library these flags show or
     * hide wheels.
     */
    public void setDisplayDays(boolean displayDays) {
        this.displayDays = displayDays;
    }

    public void setDisplayHours(boolean displayHours) {
        this.displayHours = displayHours;
    }

    public void setDisplayMinutes(boolean displayMinutes) {
        this.displayMinutes = displayMinutes;
    }

    public void setDisplayDaysOfMonth(boolean displayDaysOfMonth) {
        this.displayDaysOfMonth = displayDaysOfMonth;
    }

    public void setDisplayMonths(boolean displayMonths) {
        this.displayMonths = displayMonths;
    }

    public void setDisplayMonthNumbers(boolean displayMonthNumbers) {
        this.displayMonthNumbers = displayMonthNumbers;
    }

    public void setDisplayYears(boolean displayYears) {
        this.displayYears = displayYears;
    }

    public int getStepMinutes() {
        return stepMinutes;
    }

    public void setStepMinutes(int stepMinutes) {
        this.stepMinutes = stepMinutes;
    }

    private Date clamp(Date value) {
        Date result = value;
        if (mustBeOnFuture && result.before(new Date())) result = new Date();
        if (minDate != null && result.before(minDate)) result = minDate;
        if (maxDate != null && result.after(maxDate)) result = maxDate;
        return result;
    }

    private SimpleDateFormat displayFormat() {
        if (dayFormatter != null) return dayFormatter;
        SimpleDateFormat format = new SimpleDateFormat(displayHours ? "EEE d MMM HH:mm" : "EEE d MMM yyyy", locale);
        format.setTimeZone(DateHelper.getTimeZone());
        return format;
    }
}
