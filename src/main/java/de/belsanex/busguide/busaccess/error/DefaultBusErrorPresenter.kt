/*
 * Maps failures from scanning and from boarding, door signal and stop requests to user-facing
 * error messages. Each handle method logs the throwable, picks a message by its type and calls the
 * matching method on the view extension passed in, not on the presenter's own view. bind installs
 * the callback that the extension uses to show the text. It must be called before any handle
 * method, or the messages never appear.
 */
package de.belsanex.busguide.busaccess.error

import app.bus.fault.ScanFailure
import app.bus.fault.ScanFault
import app.exception.AppRuntimeException
import app.exception.RequestException
import app.presenter.Presenter
import timber.log.Timber

/**
 * errorViewExtension is the only target of the handle methods. bind writes into this same object,
 * so the callback is shared with anything else that holds it.
 */
class DefaultBusErrorPresenter(private var errorViewExtension: DefaultBusErrorViewExtension) :
    Presenter<DefaultBusErrorPresenter.View>() {

    interface View : Presenter.View2 {

        fun showScanFailed()

        fun showBleNotSupportError()

        fun showBleNotEnableError()

        fun showLocationServiceNotEnabled()

        fun showErrorMessage(error: String)

        fun showBoardingRequestFailed()

        fun showBoardingRequestNotSupportError()

        fun showBoardingRequestTimeoutError()

        fun showDoorSignalRequestFailed()

        fun showDoorSignalRequestNotSupportError()

        fun showDoorSignalRequestTimeoutError()

        fun showStopRequestFailed()

        fun showStopRequestNotSupportError()

        fun showStopRequestTimeoutError()
    }

    fun bind(errorTextRenderer: (String) -> Unit) {
        this.errorViewExtension.errorTextRenderer = errorTextRenderer
    }

    fun handleBoardingRequestError(throwable: Throwable) {
        Timber.e(throwable, "handleBoardingRequestError")
        // Branches are tested top to bottom and the first type that matches wins, so a throwable
        // that matches several types gets the earliest message. Anything unmatched falls to the
        // generic failure.
        when (throwable) {

            is ScanFailure -> errorViewExtension.showBleNotSupportError()

            is ScanFault -> errorViewExtension.showBleNotEnableError()

            is AppRuntimeException -> errorViewExtension.showBoardingRequestNotSupportError()

            is RequestException -> errorViewExtension.showBoardingRequestTimeoutError()

            else -> errorViewExtension.showBoardingRequestFailed()
        }
    }

    fun handleScanError(throwable: Throwable) {
        Timber.e(throwable, "handleScanError")
        // Unlike the request handlers, this one has no AppRuntimeException or RequestException
        // branch, so those end up as the generic scan failure.
        when (throwable) {

            is ScanFailure -> errorViewExtension.showBleNotSupportError()

            is ScanFault -> errorViewExtension.showBleNotEnableError()

            is LocationServiceNotEnabled -> errorViewExtension.showLocationServiceNotEnabled()

            else -> errorViewExtension.showScanFailed()
        }
    }

    fun handleDoorSignalRequestError(throwable: Throwable) {
        Timber.e(throwable, "handleDoorSignalRequestError")
        when (throwable) {

            is ScanFailure -> errorViewExtension.showBleNotSupportError()

            is ScanFault -> errorViewExtension.showBleNotEnableError()

            is AppRuntimeException -> errorViewExtension.showDoorSignalRequestNotSupportError()

            is RequestException -> errorViewExtension.showDoorSignalRequestTimeoutError()

            else -> errorViewExtension.showDoorSignalRequestFailed()
        }
    }

    fun handleStopRequestError(throwable: Throwable) {
        Timber.e(throwable, "handleStopRequestError")
        when (throwable) {

            is ScanFailure -> errorViewExtension.showBleNotSupportError()

            is ScanFault -> errorViewExtension.showBleNotEnableError()

            is AppRuntimeException -> errorViewExtension.showStopRequestNotSupportError()

            is RequestException -> errorViewExtension.showStopRequestTimeoutError()

            else -> errorViewExtension.showStopRequestFailed()
        }
    }
}
