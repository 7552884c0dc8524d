package de.belsanex.busguide.core.appnavigation

import de.torvero.ticketing.kit.core.ui.TabFragment
import java.io.Serializable

/**
 * Describes one navigation tab. It is Serializable so it can be passed through Bundles or Intents.
 */
class TabConfiguration(
    var id: String,
    var itemId: Int,
    val titleId: Int,
    val drawableId: Int,
    private val tabTitle: Int? = null,
    private val settingTitle: Int? = null,
    var configClass: Class<out TabFragment>? = null
) : Serializable {
    /**
     * The title used in the tab bar and the title used in settings each fall back to titleId when
     * not set.
     */
    val tabTitleId: Int get() = tabTitle ?: titleId
    val settingTitleId: Int get() = settingTitle ?: titleId
}
