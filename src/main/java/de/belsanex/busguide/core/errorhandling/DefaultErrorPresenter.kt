package de.belsanex.busguide.core.errorhandling

import com.patloew.rxlocation.GoogleApiConnectionException

import de.belsanex.busguide.mrr.errorhanding.MrrRetrofitException
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository

import solid.optional.Optional

/**
 * Maps throwables to view callbacks. After destroy() the view is null, and every handleError call
 * becomes a no-op.
 */
class DefaultErrorPresenter(
    errorViewExtension: DefaultErrorViewExtension,
    private val userSessionRepository: MrrUserSessionRepository
) {

    /**
     * Both fields refer to the same object. One is typed as the view interface, the other gives
     * access to the renderer properties.
     */
    private var view : DefaultErrorView? = errorViewExtension
    private var errorViewExtension : DefaultErrorViewExtension? = errorViewExtension

    interface DefaultErrorView {

        /**
         * called on undefined server error
         */
        fun showServerError()

        /**
         * called on rent error
         */
        fun showAlreadyRentedError()

        /**
         * called on validation error
         */
        fun showValidationError()

        /**
         * called on session error
         */
        fun showSessionError()

        /**
         * called on user locked error
         */
        fun showUserLockedError()

        /**
         * called on return station too far error
         */
        fun showReturnTooFarError()

        /**
         * called on deprecated app version error
         */
        fun showDeprecatedError()

        /**
         * called on OTP outside map error
         */
        fun showOutsideMapError()

        /**
         * Show an unknown {@link Exception}.
         */
        fun showUnknownRetrofitException(exception: RetrofitException)

        /**
         * called on No internet access error
         */
        fun showNoInternetError()

        /**
         * called on request takes to long error
         */
        fun showTimeoutError()

        /**
         * called on login error
         */
        fun showLoginError()

        /**
         * called on get line plan error
         */
        fun showLinePlanError()

        /**
         * called on live update error
         */
        fun showLiveUpdateError()

        /**
         * called on invalid efa session error
         */
        fun showSessionExpiredError()

        /**
         * called on efa error
         */
        fun showEfaError()

        /**
         * Used to display general error messages which have no special type
         */
        fun showErrorMessage(message:String)

        fun showUnknownMrrRetrofitException(exception: MrrRetrofitException)

        fun showUnexpectedError(throwable: Throwable)

        fun showGoogleApiConnectionError()
    }

    /**
     * Must be called before errors arrive, or the extension's default no-op renderer drops them.
     * It has no effect after destroy().
     */
    fun bind (errorTextRenderer: (String) -> Unit) {
        errorViewExtension?.errorTextRenderer = errorTextRenderer
    }

    fun bindRetry (retryErrorTextRenderer: (String) -> Unit) {
        errorViewExtension?.retryErrorTextRenderer = Optional.of(retryErrorTextRenderer)
    }

    /**
     * Drops the view references so a late error callback cannot reach a destroyed screen.
     */
    fun destroy() {
        view = null
        errorViewExtension = null
    }

    fun handleError(message:String){
        view?.showErrorMessage(message)
    }


    /**
     * Every throwable is logged before it is mapped. Branches are tried top to bottom, so a
     * throwable matching several types takes the first matching branch.
     */
    fun handleError(throwable: Throwable) {
        timber.log.Timber.e(throwable)
        when(throwable) {
            is MrrRetrofitException -> when(throwable.type) {
                MrrRetrofitException.Type.TIMEOUT -> view?.showTimeoutError()
                MrrRetrofitException.Type.NETWORK -> view?.showNoInternetError()
                // For this and the next two branches, the session is logged out before the error
                // is shown, so the view already sees the logged-out state.
                MrrRetrofitException.Type.LOGIN_FAILED -> { userSessionRepository.logout(); view?.showLoginError() }
                MrrRetrofitException.Type.SESSION_INVALID -> { userSessionRepository.logout(); view?.showSessionError() }
                // Both types share one outcome: logout followed by the validation message.
                MrrRetrofitException.Type.VALIDATION_FAILED,
                MrrRetrofitException.Type.NO_CUSTOMER_SET -> { userSessionRepository.logout(); view?.showValidationError() }
                MrrRetrofitException.Type.RETURN_TOO_FAR -> view?.showReturnTooFarError()
                MrrRetrofitException.Type.ALREADY_RENTED -> view?.showAlreadyRentedError()
                MrrRetrofitException.Type.USER_LOCKED -> view?.showUserLockedError()
                else -> view?.showUnknownMrrRetrofitException(throwable)
            }
            is RetrofitException -> when (throwable.type) {
                RetrofitException.Type.TIMEOUT -> view?.showTimeoutError()
                RetrofitException.Type.NETWORK -> view?.showNoInternetError()
                RetrofitException.Type.SERVER_ERROR -> view?.showServerError()
                RetrofitException.Type.OTP_OUTSIDE_MAP -> view?.showOutsideMapError()
                RetrofitException.Type.EFA_ERROR -> view?.showEfaError()
                RetrofitException.Type.EFA_SESSION_EXPIRED -> view?.showSessionExpiredError()
                RetrofitException.Type.LINE_PLAN_EXCEPTION_ERROR -> view?.showLinePlanError()
                RetrofitException.Type.LIVE_UPDATE_ERROR -> view?.showLiveUpdateError()
                RetrofitException.Type.DEPRECATED -> view?.showDeprecatedError()
                else -> view?.showUnknownRetrofitException(throwable)
            }
            is GoogleApiConnectionException, is FirebaseError ->
                view?.showGoogleApiConnectionError()
            else -> view?.showUnexpectedError(throwable)
        }
    }


}
