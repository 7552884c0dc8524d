/*
 * Groups the bike take-along choices, and any number of them can be checked because isSingleValue
 * is false.
 */
package de.belsanex.busguide.setting.ride

import androidx.annotation.StringRes

class BikeTakeAlongSettings(
    statusKey: String,
    valueKey: String,
    @StringRes titleId: Int,
    settings: List<RideSetting>
) : AbstractSettingGroup(statusKey, valueKey, titleId, 0, settings) {
    override val isSingleValue: Boolean
        get() = false
}
