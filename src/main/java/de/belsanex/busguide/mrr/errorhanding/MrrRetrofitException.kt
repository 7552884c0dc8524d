/*
 * Classifies a failed backend call by Type. It can also carry the backend errorCode and the
 * HttpException, which only the four-argument constructor sets. code() returns the HTTP status
 * when an HttpException is present and -1 otherwise.
 */
package de.belsanex.busguide.mrr.errorhanding

import retrofit2.HttpException

/**
 * ErrorBundle for a Retrofit HTTP exceptions.
 */
class MrrRetrofitException : RuntimeException {
    val type: Type

    /**
     * Null unless the four-argument constructor ran; it can still be reassigned from outside.
     */
    var errorCode: Int? = null

    var httpException: HttpException? = null
        private set

    constructor(type: Type) {
        this.type = type
    }

    constructor(type: Type, error: String) : super(error) {
        this.type = type
    }

    constructor(type: Type, exception: Throwable) : super(exception) {
        this.type = type
        httpException = null
    }

    constructor(errorCode: Int?, type: Type, error: String, httpException: HttpException) : super(error, httpException) {
        this.errorCode = errorCode
        this.type = type
        this.httpException = httpException
    }

    /**
     * Returns -1 for exceptions built from a Throwable alone, such as NETWORK or TIMEOUT from the
     * interceptor.
     */
    fun code(): Int {
        return if (httpException != null) {
            httpException!!.code()
        } else -1
    }

    override fun toString(): String {
        return ("MrrRetrofitException{"
                + "type=" + type
                + ", errorCode=" + errorCode
                + ", httpException=" + httpException
                + "} " + super.toString())
    }

    /**
     * Enum which specifies the type of the error.
     */
    enum class Type {
        NETWORK,
        TIMEOUT,
        UNKNOWN_HTTP,
        UNHANDLED,
        LOGIN_FAILED,
        SESSION_INVALID,
        VALIDATION_FAILED,
        NO_CUSTOMER_SET,
        RETURN_TOO_FAR,
        ALREADY_RENTED,
        USER_LOCKED
    }

    companion object {
        /**
         * Checks only the throwable itself, so a different exception whose cause is a
         * MrrRetrofitException returns false.
         */
        fun isRetrofitExceptionOfType(throwable: Throwable, type: Type): Boolean {
            return throwable is MrrRetrofitException && type == throwable.type
        }
    }
}
