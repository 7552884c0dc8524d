/*
 * Groups option choices with no description; several settings can be checked together because
 * isSingleValue is false.
 */
package de.belsanex.busguide.setting.ride

import androidx.annotation.StringRes

class OptionSettings(
    statusKey: String,
    valueKey: String,
    @StringRes titleId: Int,
    settings: List<RideSetting>
) : AbstractSettingGroup(statusKey, valueKey, titleId, 0, settings) {
    override val isSingleValue: Boolean
        get() = false
}
