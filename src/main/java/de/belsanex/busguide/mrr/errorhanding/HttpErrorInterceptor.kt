/*
 * Turns every response whose status is not exactly 200, and every I/O failure during the call,
 * into a MrrRetrofitException. An error body is read once into a string, logged, and then parsed
 * as an ErrorResponse. Its errorCode selects a Type. Because MrrRetrofitException is a
 * RuntimeException, the outer IOException handlers do not catch it and wrap it a second time.
 * Timeouts are caught before other I/O errors so they keep their own type.
 */
package de.belsanex.busguide.mrr.errorhanding

import com.squareup.moshi.Moshi

import de.belsanex.busguide.core.errorhandling.ErrorResponse
import de.belsanex.busguide.mrr.errorhanding.MrrRetrofitException.Type

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

import retrofit2.HttpException

/**
 * This class manage the handling of errors from the http backend:
 * - connection failures
 * - http error responses.
 */
class HttpErrorInterceptor(private val moshi: Moshi) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        return try {
            val response = chain.proceed(request)
            val httpStatusCode = response.code

            // Only 200 passes through; a 201 or 204 is also handled as an error here.
            if (httpStatusCode != 200) {
                val responseBody = response.body!!
                val bodyString = responseBody.string()
                Timber.w("BODY %s", bodyString)

                // For a 2xx other than 200, isSuccessful is true and the HttpException wraps a
                // success response with a null body. Otherwise it wraps an error response, and
                // code() later reports the HTTP status.
                val httpException = HttpException(
                    if (response.isSuccessful) retrofit2.Response.success<Any>(null, response)
                    else retrofit2.Response.error<Any>(responseBody, response)
                )
                // A body that is not valid JSON is reported as an unknown HTTP error; a body
                // that parses to null still throws.
                val errorResponse = try {
                    moshi.adapter(ErrorResponse::class.java).fromJson(bodyString)!!
                } catch (exception: IOException) {
                    logException(request, response, httpStatusCode, bodyString, httpException)
                    throw MrrRetrofitException(Type.UNKNOWN_HTTP, httpException)
                }

                // Codes 7000 to 7006 map to their own types and are not logged. A 0 becomes
                // UNHANDLED and an unlisted code such as 7010 becomes UNKNOWN_HTTP, and both of
                // these are logged.
                val errorType: Type = when (errorResponse.errorCode) {
                    0 -> {
                        logException(request, response, httpStatusCode, bodyString, httpException)
                        Type.UNHANDLED
                    }
                    7000 -> Type.LOGIN_FAILED
                    7001 -> Type.SESSION_INVALID
                    7002 -> Type.VALIDATION_FAILED
                    7003 -> Type.NO_CUSTOMER_SET
                    7004 -> Type.RETURN_TOO_FAR
                    7005 -> Type.ALREADY_RENTED
                    7006 -> Type.USER_LOCKED
                    else -> {
                        logException(request, response, httpStatusCode, bodyString, httpException)
                        Type.UNKNOWN_HTTP
                    }
                }
                // Keeps the backend errorCode beside the mapped type and uses the body's message
                // as the exception message.
                throw MrrRetrofitException(
                    errorResponse.errorCode,
                    errorType,
                    errorResponse.message!!,
                    httpException
                )
            }
            response
        } catch (exception: SocketTimeoutException) {
            throw MrrRetrofitException(Type.TIMEOUT, exception)
        } catch (exception: IOException) {
            throw MrrRetrofitException(Type.NETWORK, exception)
        }
    }

    /**
     * Logs at error level and is called only for unparseable bodies, code 0 and unlisted codes.
     */
    private fun logException(
        request: Request,
        response: Response,
        httpStatusCode: Int,
        bodyString: String,
        httpException: HttpException
    ) {
        Timber.e("URL %s", request.url)
        Timber.e("HTTP STATUS %d", httpStatusCode)
        Timber.e("HEADER %s", response.headers)
        Timber.e("BODY %s", bodyString)
        Timber.e(httpException, "HttpException")
    }
}
