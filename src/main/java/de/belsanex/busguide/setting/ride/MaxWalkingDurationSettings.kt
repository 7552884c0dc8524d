/*
 * Works as a single-value group, like the other maximum settings, and also sets the parent's
 * isWalkingDuration flag during construction.
 */
package de.belsanex.busguide.setting.ride

import androidx.annotation.StringRes

class MaxWalkingDurationSettings(
    statusKey: String,
    valueKey: String,
    @StringRes titleId: Int,
    settings: List<RideSetting>
) : AbstractSettingGroup(statusKey, valueKey, titleId, 0, settings) {

    init {
        isWalkingDuration = true
    }

    override val isSingleValue: Boolean
        get() = true
}
