package de.belsanex.busguide.setting.ride

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A single selectable ride option. value is mutable, because AbstractSettingGroup.onSettingChanged
 * overwrites it.
 */
class RideSetting {

    var isChecked: Boolean = false
    val drawableId: Int
    val titleId: Int
    var value: Int

    constructor(@StringRes titleId: Int, value: Int) {
        // A drawableId of 0 means the setting has no icon.
        drawableId = 0
        this.titleId = titleId
        this.value = value
    }

    constructor(@DrawableRes drawableId: Int, @StringRes titleId: Int, value: Int) {
        this.drawableId = drawableId
        this.titleId = titleId
        this.value = value
    }

    /**
     * Two RideSettings are equal if they have the same titleId and value.
     *
     * @param other The given object.
     * @return true, if the object is a RideSetting with the same titleId and value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as RideSetting
        // isChecked and drawableId are not compared. Because value is mutable, changing it changes
        // equality and the hash code.
        return titleId == that.titleId && value == that.value
    }

    override fun hashCode(): Int {
        var result = titleId
        // For titleId 2 and value 5, the hash is 31*2+5 = 67.
        result = 31 * result + value
        return result
    }
}
