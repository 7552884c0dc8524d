/*
 * A vertical header with three buttons (stop, service, door signal) and a timer text for each.
 * Every constructor inflates the same layout and runs initConfig. Buttons start disabled, and
 * outside code enables them and sets the timer texts through the setters. Taps go to a single
 * listener, which must be set before any enabled button is tapped.
 */
package de.belsanex.busguide.radar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.LayoutHeaderBusFunctionBinding

class BusServiceView : LinearLayout {
    /**
     * One callback per button, called from the click handlers set in initConfig.
     */
    interface OnBusServiceViewClickListener {
        fun onBusStopClicked()
        fun onBusServiceClicked()
        fun onDoorSignalClicked()
    }

    /**
     * lateinit: a tap before setOnBusServiceViewClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnBusServiceViewClickListener
    private val binding: LayoutHeaderBusFunctionBinding

    constructor(context: Context) : super(context) {
        // Inflating with this view as root adds the layout as children, and bind finds the button
        // and text views in it.
        binding = LayoutHeaderBusFunctionBinding.bind(
            View.inflate(getContext(), R.layout.layout_header_bus_function, this)
        )
        initConfig(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = LayoutHeaderBusFunctionBinding.bind(
            View.inflate(getContext(), R.layout.layout_header_bus_function, this)
        )
        initConfig(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = LayoutHeaderBusFunctionBinding.bind(
            View.inflate(getContext(), R.layout.layout_header_bus_function, this)
        )
        initConfig(context)
    }

    /**
     * Shared setup for all three constructors; it runs after binding is assigned because it reads
     * the bound views.
     */
    private fun initConfig(context: Context) {
        binding.run {
            orientation = VERTICAL

            stopButton.setOnClickListener { listener.onBusStopClicked() }
            serviceButton.setOnClickListener { listener.onBusServiceClicked() }
            doorSignalButton.setOnClickListener { listener.onDoorSignalClicked() }

            // Each icon is tinted from a color-state list, so its color can follow the button's
            // state, such as enabled.
            ImageViewCompat.setImageTintList(stopButton, ContextCompat.getColorStateList(context, R.color.bus_stop_btn_selector))
            ImageViewCompat.setImageTintList(serviceButton, ContextCompat.getColorStateList(context, R.color.bus_service_btn_selector))
            ImageViewCompat.setImageTintList(doorSignalButton, ContextCompat.getColorStateList(context, R.color.bus_door_signal_btn_selector))

            // All buttons start disabled, so no tap reaches the listener until a set*Button call
            // enables it.
            stopButton.isEnabled = false
            serviceButton.isEnabled = false
            doorSignalButton.isEnabled = false
        }
    }

    /**
     * Passing false disables the button again and blocks its clicks.
     */
    fun setStopButton(enable: Boolean) {
        binding.stopButton.isEnabled = enable
    }

    fun setServiceButton(enable: Boolean) {
        binding.serviceButton.isEnabled = enable
    }

    fun setDoorSignalButton(enable: Boolean) {
        binding.doorSignalButton.isEnabled = enable
    }

    /**
     * The text is shown exactly as given, with no formatting.
     */
    fun setStopTimer(text: String) {
        binding.stopTimer.text = text
    }

    fun setServiceTimer(text: String) {
        binding.serviceTimer.text = text
    }

    fun setDoorSignalTimer(text: String) {
        binding.doorSignalTimer.text = text
    }

    fun setOnBusServiceViewClickListener(listener: OnBusServiceViewClickListener) {
        this.listener = listener
    }
}
