/*
 * Turns every failed HTTP exchange into a RetrofitException whose type callers can branch on.
 * Responses in the 2xx range pass through unchanged. For any other status, the body is read once
 * as text, logged, and parsed as ErrorResponse. Its errorCode then picks the type, and its message
 * becomes the exception text. Timeouts from the network call become TIMEOUT, and any other
 * IOException becomes NETWORK.
 */
package de.belsanex.busguide.core.errorhandling

import com.squareup.moshi.Moshi

import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

import retrofit2.HttpException

internal class HttpErrorInterceptor(
    private val moshi: Moshi
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            // Failures of the network call itself surface here as IOExceptions and are mapped by
            // the catch blocks below.
            val response = chain.proceed(request)

            val httpCode = response.code

            // Every status outside 2xx is treated as an error, including
            // 304.
            return if (!response.isSuccessful) {
                val responseBody = response.body!!
                // The body is read into a String once, and that same text feeds both the log and
                // the JSON parse.
                val body = responseBody.string()

                // Keeping the HttpException lets RetrofitException.code() report the HTTP status
                // later.
                val httpException: HttpException =
                    retrofit2.Response.error<Nothing>(responseBody, response).let { HttpException(it) }

                // 304 responses of the motd endpoint are not logged
                val isMotdRequest = request.url.toString().contains("/motd")
                val isNotModifiedResponse = httpCode == HttpURLConnection.HTTP_NOT_MODIFIED
                val isMotdResponseWithWorkAround = isMotdRequest && isNotModifiedResponse
                if (!isMotdResponseWithWorkAround) {
                    logException(request, response, httpCode, body, httpException)
                }

                // A body that is not valid JSON is reported as an unknown HTTP error.
                val apiError = try {
                    moshi.adapter(ErrorResponse::class.java).fromJson(body)!!
                } catch (exception: IOException) {
                    throw RetrofitException(RetrofitException.Type.UNKNOWN_HTTP, httpException.message(), httpException)
                }

                // For example, a body of {"errorCode":2001,"message":"m","clientHttpStatus":401}
                // throws EFA_SESSION_EXPIRED with the text "m". An unlisted code such as 5 falls
                // through to UNKNOWN_HTTP.
                throw RetrofitException(
                    type = when (apiError.errorCode) {
                        2001 -> RetrofitException.Type.EFA_SESSION_EXPIRED
                        2000 -> RetrofitException.Type.EFA_ERROR
                        4000 -> RetrofitException.Type.LINE_PLAN_EXCEPTION_ERROR
                        4001 -> RetrofitException.Type.LIVE_UPDATE_ERROR
                        1002 -> RetrofitException.Type.OTP_OUTSIDE_MAP
                        3000 -> RetrofitException.Type.DEPRECATED
                        0 -> RetrofitException.Type.SERVER_ERROR
                        else -> RetrofitException.Type.UNKNOWN_HTTP
                    },
                    error = apiError.message!!,
                    httpException = httpException
                )
            } else {
                response
            }
        } catch (retrofitException: RetrofitException) {
            // Thrown above with its type; the IOException branch below must not wrap it again.
            throw retrofitException
        } catch (socketTimeoutException: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must come before
            // the general one. Otherwise timeouts would be reported as NETWORK.
            throw RetrofitException(RetrofitException.Type.TIMEOUT, socketTimeoutException)
        } catch (networkException: IOException) {
            throw RetrofitException(RetrofitException.Type.NETWORK, networkException)
        }
    }

    /**
     * Writes the URL, status, headers and body at debug level, then logs the HttpException at
     * error level so that its stack trace is recorded.
     */
    private fun logException(
        request: Request,
        response: Response,
        code: Int,
        bodyString: String,
        httpException: HttpException
    ) {
        Timber.d("URL %s", request.url)
        Timber.d("HTTP STATUS %d", code)
        Timber.d("HEADER %s", response.headers)
        Timber.d("BODY %s", bodyString)
        Timber.e(httpException, "HttpException")
    }
}
