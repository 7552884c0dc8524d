/*
 * Walk speed group with isSingleValue true, passing 0 as the base's fourth argument.
 */
package de.belsanex.busguide.setting.ride

import androidx.annotation.StringRes

class WalkSpeedSettings(
    statusKey: String, valueKey: String, @StringRes titleId: Int,
    settings: List<RideSetting>
) : AbstractSettingGroup(statusKey, valueKey, titleId, 0, settings) {
    override val isSingleValue: Boolean
        get() = true
}
