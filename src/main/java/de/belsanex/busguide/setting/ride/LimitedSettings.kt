/*
 * Unlike its siblings, it passes a real descriptionId to the parent and allows several settings to
 * be checked at once.
 */
package de.belsanex.busguide.setting.ride

import androidx.annotation.StringRes

class LimitedSettings(
    statusKey: String,
    valueKey: String,
    @StringRes titleId: Int,
    @StringRes descriptionId: Int,
    settings: List<RideSetting>
) : AbstractSettingGroup(statusKey, valueKey, titleId, descriptionId, settings) {
    override val isSingleValue: Boolean
        get() = false
}
