package de.belsanex.busguide.setting.ride

import androidx.annotation.StringRes

/**
 * Base class for a group of ride settings. A group is either single value, with one checked
 * setting, or multi value, with any number checked.
 */
abstract class AbstractSettingGroup(
    override val statusKey: String,
    override val valueKey: String,
    @StringRes override val titleId: Int,
    @StringRes val descriptionId: Int,
    val settings: List<RideSetting>
) : ISettingGroup {
    /**
     * Only subclasses can set this. It is true only for MaxWalkingDurationSettings.
     */
    var isWalkingDuration = false
        protected set

    /**
     * Two structures are equal if they have the same titleId.
     *
     * @param other The object to which the structure is to be compared
     * @return true, if the object is a structure with the same title Id.
     */
    override fun equals(other: Any?): Boolean {
        // Equality and hashCode both depend only on titleId, so two groups with the same title
        // count as one in sets and maps.
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as AbstractSettingGroup
        return titleId == that.titleId
    }

    /**
     * @return the value that stands for no setting from this structure.
     */
    override val noneValue: Int
        get() = 0

    /**
     * For a single-value group, returns the value of the checked [RideSetting] (or null).
     * Otherwise retrieves the value of every [RideSetting] that is activated,
     * and writes it in a Set, which will be the return value.
     *
     * @return the preference value.
     */
    override val preferencesValue: Any?
        get() {
            // Single value returns the first checked setting's Int, or null if none is checked.
            // Multi value returns a possibly empty set of the checked values as strings.
            if (isSingleValue) {
                for (setting in settings) {
                    if (setting.isChecked) {
                        return setting.value
                    }
                }
                return null
            }

            val values = HashSet<String>()
            for (setting in settings) {
                if (setting.isChecked) {
                    values.add(setting.value.toString())
                }
            }
            return values
        }

    /**
     * When a Group is set in RideOptions, it must be given a value. This is the function
     * that computes this value. It iterates through all contained RideSettings,
     * and if they are activated, they are combined by bitwise OR.
     *
     * @return the Value that has to be set into the RideOptions object.
     */
    override val value: Int
        get() {
            val checkedSettings = ArrayList<RideSetting>()
            for (rideSetting in settings) {
                if (rideSetting.isChecked) {
                    checkedSettings.add(rideSetting)
                }
            }
            // With nothing checked, noneValue (0) is returned. That is the same result the OR
            // below would give.
            if (checkedSettings.size == 0) {
                return noneValue
            }
            var res = 0
            // Checked values 1, 4 and 8 combine to 13. This assumes each value is a distinct bit.
            for (rideSetting in checkedSettings) {
                res = res or rideSetting.value
            }
            return res
        }

    /**
     * Computes the hashcode of the structure. It's simply the same as the titleId.
     *
     * @return the hashcode.
     */
    override fun hashCode(): Int {
        return titleId
    }

    /**
     * Updates the value of all RideSettings within this structure to the given newValue.
     *
     * @param setting  the setting that has changed. It's already updated at this point.
     * @param newValue the new value.
     */
    fun onSettingChanged(setting: RideSetting, newValue: Int): Boolean {
        // Every setting in the group is given newValue, not only the one that changed.
        if (!settings.contains(setting)) return false
        for (rideSetting in settings) {
            rideSetting.value = newValue
        }
        return true
    }

    /**
     * Notifies the structure that the rideSetting has changed its 'checked' value.
     *
     *
     * If this structure contains rideSetting, and if it has single value, then all rideSettings will
     * be unchecked, except for rideSetting. If there is no single value, only rideSetting is modified.
     *
     * @param setting the ride setting that has changed.
     * @param checked the new 'checked' value of rideSetting. It's already changed at this point.
     */
    override fun onSettingChanged(setting: RideSetting, checked: Boolean): Boolean {
        if (!settings.contains(setting)) return false
        if (isSingleValue) {
            // In a single value group, unchecking does nothing here, so the other settings keep
            // their state.
            if (checked) {
                for (s in settings) {
                    // This compares with ==, which uses RideSetting.equals (titleId and value), so
                    // an equal copy of a setting also stays checked.
                    s.isChecked = s == setting
                }
            }
        } else {
            setting.isChecked = checked
        }
        return true
    }
}
