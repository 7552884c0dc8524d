/*
 * Describes one navigation tab: its ids, title and icon resources and an optional fragment class.
 * The short and setting titles fall back to the main title when not given, so titleShort = null
 * makes tabTitleId equal titleId.
 */
package de.belsanex.busguide.core.appnavigation

import de.torvero.ticketing.kit.core.ui.TabFragment
import java.io.Serializable

class TabConfiguration(
    var id: String,
    var itemId: Int,
    title: Int,
    iconResId: Int,
    private val titleShort: Int? = null,
    private val titleInSetting: Int? = null,
    fragment: Class<out TabFragment>? = null
) : Serializable {
    val titleId: Int = title
    val drawableId: Int = iconResId
    var configClass: Class<out TabFragment>? = fragment

    val tabTitleId: Int get() = titleShort ?: titleId
    val settingTitleId: Int get() = titleInSetting ?: titleId
}
