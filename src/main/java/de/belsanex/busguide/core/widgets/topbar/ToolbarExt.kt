/*
 * Extension helpers that fill a toolbar's title, add the back arrow, attach menus and switch an
 * item between edit and done. Both bind variants show the back arrow only when the fragment has a
 * previous fragment.
 */
package de.belsanex.busguide.core.widgets.topbar

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.LayoutToolbarBinding
import de.belsanex.busguide.utils.ColorUtil
import de.torvero.ticketing.kit.core.ui.TabFragment

fun LayoutToolbarBinding.bind(title: String?, fragment: TabFragment) {
    // A null title shows as empty text.
    toolbarTitle.text = title ?: ""
    if (fragment.preFragment != null) toolbar.bindNavigation(fragment.onBackClickListener)
}

fun AppToolbar.bind(title: String?, fragment: TabFragment) {
    toolbarTitle.text = title ?: ""
    if (fragment.preFragment != null) {
        toolbar.bindNavigation(fragment.onBackClickListener)
        // The branding logo check runs only on screens with back navigation.
        hideBrandingLogoIfNeeded()
    }
}

fun Toolbar.bindMenu(menuId: Int, listener: (MenuItem) -> Boolean) {
    inflateMenu(menuId)
    setOnMenuItemClickListener {
        listener(it)
    }
}

fun Toolbar.bindNavigation(listener: View.OnClickListener) {
    // Tints the back arrow with the normal toolbar item color.
    navigationIcon = ColorUtil.drawableWithColor(context, R.drawable.ic_arrow_back_black_24dp,
        R.color.toolbar_item_color_normal)
    setNavigationContentDescription(R.string.content_description_navigation_back)
    setNavigationOnClickListener(listener)
}

/**
 * The item shows the action that ends the current mode: true gives the done icon and label, false
 * gives edit.
 */
fun MenuItem.setEdit(enable: Boolean) {
    setIcon(if (enable) R.drawable.ic_done_black_24dp else R.drawable.ic_edit_black_24dp)
    setTitle(if (enable) R.string.done else R.string.edit)
}
