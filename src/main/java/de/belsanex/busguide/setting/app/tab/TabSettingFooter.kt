package de.belsanex.busguide.setting.app.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemSettingTabFooterBinding

/**
 * Footer below the tab list holding the add, reset and start tab buttons.
 */
class TabSettingFooter : LinearLayout {

    private val binding: ListItemSettingTabFooterBinding

    /**
     * All three constructors inflate the same layout into this view, so the binding is ready
     * whichever one the view system uses.
     */
    constructor(context: Context) : super(context) {
        binding = ListItemSettingTabFooterBinding.bind(
            inflate(context, R.layout.list_item_setting_tab_footer, this)
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ListItemSettingTabFooterBinding.bind(
            inflate(context, R.layout.list_item_setting_tab_footer, this)
        )
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ListItemSettingTabFooterBinding.bind(
            inflate(context, R.layout.list_item_setting_tab_footer, this)
        )
    }

    /**
     * Adds an OnClickListener to the add button.
     *
     * @param onClickListener Implementation of the OnClickListener interface
     */
    fun addOnAddTabClickListener(onClickListener: OnClickListener) {
        // Replaces any earlier listener on the button rather than adding a second one.
        binding.btnAdd.setOnClickListener(onClickListener)
    }

    /**
     * Adds an OnClickListener to the resetButtonView.
     *
     * @param onClickListener Implementation of the OnClickListener interface
     */
    fun addOnResetClickListener(onClickListener: OnClickListener) {
        // Like the add button, a later call replaces the previous listener.
        binding.resetBtn.setOnClickListener(onClickListener)
    }

    /**
     * Adds an OnClickListener to the startTab.
     *
     * @param onClickListener Implementation of the OnClickListener interface
     */
    fun addOnStartTabConfigClickListener(onClickListener: OnClickListener) {
        binding.btnStartTab.setOnClickListener(onClickListener)
    }

    /**
     * Sets the text of the start tab text view to the given string resource.
     *
     * @param title StringResId that have to be set
     */
    fun setStartTab(@StringRes title: Int) {
        binding.btnStartTab.setText(title)
    }

    fun setAddTabButtonVisibility(visibility: Boolean) {
        // GONE rather than INVISIBLE, so a hidden add button takes no space in the footer.
        binding.btnAdd.visibility = if (visibility) View.VISIBLE else View.GONE
    }
}
