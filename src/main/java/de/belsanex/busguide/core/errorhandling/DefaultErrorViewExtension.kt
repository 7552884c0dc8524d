/*
 * Turns each error kind reported by DefaultErrorPresenter into user-facing text from string
 * resources and hands it to renderer callbacks that the presenter installs through bind and
 * bindRetry. Most errors go to the plain renderer. Network, timeout and EFA errors prefer the
 * retry renderer and fall back to the plain one when none was bound. Unknown exceptions are logged
 * and formatted with their code and message. Until bind runs, the plain renderer does nothing, so
 * any error shown before then is dropped.
 */
package de.belsanex.busguide.core.errorhandling

import android.content.res.Resources

import androidx.annotation.StringRes

import de.belsanex.busguide.R
import de.belsanex.busguide.mrr.errorhanding.MrrRetrofitException

import solid.optional.Optional

class DefaultErrorViewExtension(private val resources: Resources) : DefaultErrorPresenter.DefaultErrorView {

    /**
     * Stays empty unless bindRetry was called, and showErrorRetry checks it on each call.
     */
    var retryErrorTextRenderer: Optional<(String) -> Unit> = Optional.empty()
    var errorTextRenderer: (String) -> Unit = {}

    private fun showError(@StringRes error: Int)  {
        val errorText = resources.getString(error)
        showError(errorText)
    }

    private fun showError(errorText: String) {
        errorTextRenderer(errorText)
    }

    /**
     * The resource is resolved in both branches, so the retry renderer and the fallback receive
     * the same text.
     */
    private fun showErrorRetry(@StringRes error: Int)  {
        if (retryErrorTextRenderer.isPresent) {
            val errorText = resources.getString(error)
            retryErrorTextRenderer.get()(errorText)
        } else {
            showError(error)
        }
    }

    override fun showServerError() = showError(R.string.error_server_internal)

    override fun showAlreadyRentedError() = showError(R.string.error_already_rented)

    override fun showValidationError() = showError(R.string.error_validation_error)

    override fun showSessionError() = showError(R.string.error_session_invalid)

    override fun showUserLockedError() = showError(R.string.error_user_locked)

    override fun showReturnTooFarError() = showError(R.string.error_return_station_too_far)

    override fun showDeprecatedError() = showError(R.string.error_version_error)

    override fun showOutsideMapError() = showError(R.string.error_otp_outside_map)

    override fun showUnknownRetrofitException(exception: RetrofitException) {
        timber.log.Timber.e(exception, "showUnknownRetrofitException")
        val errorCode: Int = exception.code()
        // The error_unknown pattern receives the code first and the message second, and
        // String.format uses the default locale.
        val  errorText  = String.format(resources.getString(R.string.error_unknown), errorCode, exception.message)
        showError(errorText)
    }

    override fun  showUnknownMrrRetrofitException(exception: MrrRetrofitException) {
        timber.log.Timber.e(exception, "showUnknownMrrRetrofitException")
        val errorCode = exception.errorCode
        // Without a code the text cannot be formatted, so the unexpected-error path is used
        // instead, and that path logs the exception a second time.
        if (errorCode != null) {
            val  errorText  = String.format(resources.getString(R.string.error_unknown), errorCode, exception.message)
            showError(errorText)
        } else {
            showUnexpectedError(exception)
        }
    }

    override fun showNoInternetError() = showErrorRetry(R.string.error_retrofit_network)

    override fun showTimeoutError() = showErrorRetry(R.string.error_retrofit_time_out)

    override fun showLoginError() = showError(R.string.error_wrong_credentials)

    override fun showLinePlanError() = showError(R.string.error_net_plan)

    override fun showLiveUpdateError() = showError(R.string.error_live_update)

    override fun showSessionExpiredError() = showError(R.string.error_efa_session_expired)

    override fun showEfaError() = showErrorRetry(R.string.error_efa_error)

    override fun showUnexpectedError(throwable: Throwable) {
        timber.log.Timber.e(throwable, "showUnexpectedError")
        // Here the message is passed as a format argument to getString, unlike the String.format
        // calls above.
        val  errorText  = resources.getString(R.string.error_retrofit_unknown_http, throwable.message)
        showError(errorText)
    }

    override fun showErrorMessage(message: String) {
        showError(message)
    }

    override fun showGoogleApiConnectionError() {
        showError(R.string.error_google_api)
    }

}
