// Stand-in for the SingleDateAndTimePicker library (com.github.florent37:singledateandtimepicker),
// which no registry serves: the time zone the pickers show their dates in. Written from the app's calls.
package com.github.florent37.singledateandtimepicker;

import java.util.TimeZone;

public final class DateHelper {

    private static TimeZone timeZone = TimeZone.getDefault();

    private DateHelper() {
    }

    public static void setTimeZone(TimeZone zone) {
        timeZone = zone;
    }

    public static TimeZone getTimeZone() {
        return timeZone;
    }
}
