/*
 * Implements the error view by turning each error kind into a string from the Resources passed in
 * and handing it to a replaceable text callback. The callback starts as a no-op, so messages are
 * dropped until DefaultBusErrorPresenter.bind replaces it. Each method looks up its string at call
 * time.
 */
package de.belsanex.busguide.busaccess.error

import android.content.res.Resources
import de.belsanex.busguide.R

class DefaultBusErrorViewExtension(private val resources: Resources) : DefaultBusErrorPresenter.View {

    /**
     * Public and mutable so the presenter can replace it; the lambda set last receives every
     * message.
     */
    var errorTextRenderer: (String) -> Unit = {}

    override fun showScanFailed() {
        val errorMessage = resources.getString(R.string.error_toast_send_stop_request_failed)
        // The renderer runs synchronously on the caller's thread and alone decides how the text is
        // shown.
        this.errorTextRenderer.invoke(errorMessage)
    }

    override fun showBleNotSupportError() {
        val errorMessage = resources.getString(R.string.error_no_bluetooth_le)
        this.errorTextRenderer.invoke(errorMessage)
    }

    override fun showBleNotEnableError() {
        val errorMessage = resources.getString(R.string.error_bluetooth_off)
        this.errorTextRenderer.invoke(errorMessage)
    }

    override fun showLocationServiceNotEnabled() {
        val errorMessage = resources.getString(R.string.title_enable_gps)
        this.errorTextRenderer.invoke(errorMessage)
    }

    /**
     * The only method that takes its text directly; the string is passed on as given, with no
     * resource lookup.
     */
    override fun showErrorMessage(error: String) {
        this.errorTextRenderer.invoke(error)
    }

    override fun showBoardingRequestFailed() {
        val errorMessage = resources.getString(R.string.error_toast_send_boarding_request_failed)
        this.errorTextRenderer.invoke(errorMessage)
    }

    override fun showBoardingRequestNotSupportError() {
        val errorMessage = resources.getString(R.string.error_toast_boarding_request_not_support)
        this.errorTextRenderer.invoke(errorMessage)
    }

    override fun showBoardingRequestTimeoutError() {
        val errorMessage = resources.getString(R.string.error_boarding_request_timer_error)
        this.errorTextRenderer.invoke(errorMessage)
    }

    override fun showDoorSignalRequestFailed() {
        val errorMessage = resources.getString(R.string.error_toast_send_door_signal_failed)
        this.errorTextRenderer.invoke(errorMessage)
    }

    override fun showDoorSignalRequestNotSupportError() {
        val errorMessage = resources.getString(R.string.error_toast_door_signal_not_support)
        this.errorTextRenderer.invoke(errorMessage)
    }

    override fun showDoorSignalRequestTimeoutError() {
        val errorMessage = resources.getString(R.string.error_boarding_door_signal_error)
        this.errorTextRenderer.invoke(errorMessage)
    }

    override fun showStopRequestFailed() {
        val errorMessage = resources.getString(R.string.error_toast_send_stop_request_failed)
        this.errorTextRenderer.invoke(errorMessage)
    }

    override fun showStopRequestNotSupportError() {
        val errorMessage = resources.getString(R.string.error_toast_stop_request_not_support)
        this.errorTextRenderer.invoke(errorMessage)
    }

    override fun showStopRequestTimeoutError() {
        // Like every other method here, it hands the resolved text to the renderer at once and
        // keeps nothing.
        val errorMessage = resources.getString(R.string.error_stop_request_timer_error)
        this.errorTextRenderer.invoke(errorMessage)
    }
}
