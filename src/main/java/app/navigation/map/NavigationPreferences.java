/*
 * Reads and writes navigation settings in the private shared-preferences file named navigation,
 * each under a fixed string key, with a default returned when the key is absent.
 */
package app.navigation.map;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class NavigationPreferences
{
    /**
     * Shared by every getter and setter; each setter applies its own single-value edit.
     */
    private final SharedPreferences prefs;

    public NavigationPreferences(@NonNull final Context context) {
        this.prefs = context.getSharedPreferences("navigation", Context.MODE_PRIVATE);
    }

    public boolean isCenterOnMap() { return this.prefs.getBoolean("CENTER_ON_MAP", true); }

    /**
     * Bearing status is one of three ints written by the three setters below; an unset value reads
     * as 2, matching setBearingStatusTwo.
     */
    public int getBearingStatus() { return this.prefs.getInt("BEARING_STATUS_NAVIGATION", 2); }

    /**
     * -1 is returned when no tour ID has been stored.
     */
    @SuppressWarnings("WeakerAccess")
    public long getLastTourId() { return this.prefs.getLong("LAST_TOUR_ID_KEY", -1L); }

    @SuppressWarnings("WeakerAccess")
    public boolean isSoundEnabled() { return this.prefs.getBoolean("SOUND_ENABLED_KEY", false); }

    public void setCenterOnMap(final boolean enable) {
        // apply() updates the in-memory value at once and writes to disk asynchronously, without
        // reporting failure.
        this.prefs.edit().putBoolean("CENTER_ON_MAP", enable).apply();
    }

    public void setBearingStatusZero() { this.prefs.edit().putInt("BEARING_STATUS_NAVIGATION", 0).apply(); }

    public void setBearingStatusOne() { this.prefs.edit().putInt("BEARING_STATUS_NAVIGATION", 1).apply(); }

    public void setBearingStatusTwo() { this.prefs.edit().putInt("BEARING_STATUS_NAVIGATION", 2).apply(); }

    public void setDirectionInverted(final boolean enable) {
        this.prefs.edit().putBoolean("DIRECTION_INVERTED_KEY", enable).apply();
    }

    public void setLastTourId(final long id) { this.prefs.edit().putLong("LAST_TOUR_ID_KEY", id).apply(); }

    public void setSoundEnabled(final boolean enable) {
        this.prefs.edit().putBoolean("SOUND_ENABLED_KEY", enable).apply();
    }

    public void setStartStopIndex(final int index) {
        this.prefs.edit().putInt("START_STOP_INDEX_KEY", index).apply();
    }
}
