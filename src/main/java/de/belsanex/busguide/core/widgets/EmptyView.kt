/*
 * Shows a centred placeholder message with an optional action button, and stays hidden until one
 * of its set methods fills it in. The plain variant shows only text. The GPS, permission and
 * Bluetooth variants also show a button that opens the matching system settings screen through the
 * given activity. Each of these requests carries one of the companion request codes so the
 * activity can tell which screen has returned.
 */
package de.belsanex.busguide.core.widgets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.LayoutEmptyViewBinding

class EmptyView : LinearLayout {

    /**
     * Inflated with this view as parent in the property initializer, which runs before each
     * constructor body, so init styles a layout that already holds its children.
     */
    private val binding = LayoutEmptyViewBinding.bind(
        View.inflate(context, R.layout.layout_empty_view, this)
    )

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, style: Int) : super(context, attrs, style) {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Hidden until one of the set methods makes it visible.
        visibility = View.GONE
    }

    fun setEmptyView(text: CharSequence) {
        binding.title.setText(text)
        // Hiding the button also stops a listener set by an earlier variant from being reached.
        binding.button.visibility = View.GONE
        visibility = View.VISIBLE
    }

    fun setGpsView(activity: Activity?) {
        binding.title.setText(R.string.title_enable_gps)
        binding.button.visibility = View.VISIBLE
        // Replaces any earlier listener; with a null activity a tap does nothing.
        binding.button.setOnClickListener {
            if (activity != null) {
                try {
                    activity.startActivityForResult(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        GPS_SETTING_REQUEST_CODE
                    )
                } catch (throwable: Throwable) {
                    // Any failure to start the screen, for example when no activity handles the
                    // intent, is only printed and the view stays as it is.
                    throwable.printStackTrace()
                }
            }
        }
        visibility = View.VISIBLE
    }

    fun setPermissionView(activity: Activity?) {
        binding.title.setText(R.string.permission_location_denied)
        binding.button.visibility = View.VISIBLE
        binding.button.setOnClickListener {
            if (activity != null) {
                try {
                    activity.startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.example.transit")), PERMISSION_SETTING_REQUEST_CODE)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }
        visibility = View.VISIBLE
    }

    fun setBleView(text: CharSequence, activity: Activity?) {
        binding.title.setText(text)
        binding.button.visibility = View.VISIBLE
        binding.button.setOnClickListener {
            if (activity != null) {
                try {
                    activity.startActivityForResult(
                            Intent(Settings.ACTION_BLUETOOTH_SETTINGS),
                        BLE_SETTING_REQUEST_CODE
                    )
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }
        visibility = View.VISIBLE
    }

    /**
     * Results come back to the activity's onActivityResult under these codes.
     */
    companion object {
        const val GPS_SETTING_REQUEST_CODE = 2467
        const val PERMISSION_SETTING_REQUEST_CODE = 3290
        const val BLE_SETTING_REQUEST_CODE = 3489
    }
}
