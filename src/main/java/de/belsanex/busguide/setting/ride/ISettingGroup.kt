package de.belsanex.busguide.setting.ride

import androidx.annotation.StringRes

/**
 * A group of ride settings stored under a status key and a value key, with its UI title.
 */
interface ISettingGroup {
    /**
     * The key of the preference that indicates if this group is activated.
     *
     * @return the status key.
     */
    val statusKey: String

    /**
     * The key of the preference that stores the setting
     *
     * @return the value key
     */
    val valueKey: String

    /**
     * The title id that has to be shown when this group is shown in the UI.
     *
     * @return the title id
     */
    @get:StringRes
    val titleId: Int

    /**
     * The preference value of the activated [RideSetting]s.
     *
     * @return the preference value.
     */
    val preferencesValue: Any?

    /**
     * @return the value that stands for no setting from this structure.
     */
    val noneValue: Int

    /**
     * When a Group is set in RideOptions, it must be given a value. This is the function
     * that computes this value from all contained RideSettings that are activated.
     *
     * @return the Value that has to be set into the RideOptions object.
     */
    val value: Int

    /**
     * @return if there is always one setting checked in this group.
     */
    val isSingleValue: Boolean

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
    fun onSettingChanged(setting: RideSetting, checked: Boolean): Boolean
}
