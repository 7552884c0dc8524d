/*
 * Groups the max-changes choices, which form a single-value group, so checking one setting
 * unchecks the others.
 */
package de.belsanex.busguide.setting.ride

import androidx.annotation.StringRes

class MaxChangesSettings(
    statusKey: String,
    valueKey: String,
    @StringRes titleId: Int,
    settings: List<RideSetting>
) : AbstractSettingGroup(statusKey, valueKey, titleId, 0, settings) {
    override val isSingleValue: Boolean
        get() = true
}
