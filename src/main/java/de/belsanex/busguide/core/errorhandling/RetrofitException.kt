package de.belsanex.busguide.core.errorhandling

import java.io.IOException

import retrofit2.HttpException

/**
 * An IOException, as OkHttp expects of an interceptor: only those reach an asynchronous call's
 * subscriber; any other exception is thrown on OkHttp's dispatcher thread.
 *
 * @param type enclosed Type
 * @param error error str
 * @param httpException httpexception
 */
class RetrofitException : IOException {
    private val httpException: HttpException?
    val type: Type

    /**
     * Used for HTTP error responses; code() returns the response status.
     */
    constructor(type: Type, error: String, httpException: HttpException) : super(error, httpException) {
        this.type = type
        this.httpException = httpException
    }

    /**
     * Used for transport failures with no HTTP response, so code() returns -1.
     */
    constructor(type: Type, exception: Throwable) : super(exception) {
        this.type = type
        httpException = null
    }

    /**
     * Returns -1 when no HTTP response exists, such as NETWORK or TIMEOUT.
     */
    fun code(): Int = httpException?.code() ?: -1

    enum class Type {
        NETWORK,
        TIMEOUT,
        SERVER_ERROR,
        OTP_OUTSIDE_MAP,
        EFA_ERROR,
        EFA_SESSION_EXPIRED,
        LINE_PLAN_EXCEPTION_ERROR,
        LIVE_UPDATE_ERROR,
        DEPRECATED,
        UNKNOWN_HTTP
    }

    companion object {
        /**
         * Returns true if the provided Error is a retrofit exception with given Type
         */
        fun isRetrofitExceptionOfType(
            throwable: Throwable,
            type: Type
        ): Boolean {
            // Only a direct RetrofitException matches; one wrapped as another exception's cause
            // returns false.
            return if (throwable is RetrofitException) {
                type == throwable.type
            } else false
        }
    }
}
