/*
 * Maps each HTTP exchange to either a passed-through response or an ApiException. intercept runs
 * the call, maps I/O failures and reads the whole body once. Failed statuses are logged, checked
 * for an authorization error, then mapped by status. Other responses are checked for an embedded
 * error object and then rebuilt from the read text. The debug flag only reaches TafServerError,
 * where it picks the message detail.
 */
package de.torvero.ticketing.taf.core.error

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import de.torvero.ticketing.kit.core.error.ApiException
import de.torvero.ticketing.kit.core.error.ApiHttpStatus
import de.torvero.ticketing.kit.core.error.toApiHttpStatus
import de.torvero.ticketing.taf.core.error.model.AuthorizationError
import de.torvero.ticketing.taf.core.error.model.ErrorResponse
import de.torvero.ticketing.taf.core.error.model.TafServerError
import de.torvero.ticketing.taf.core.error.model.string
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

class TafApiErrorInterceptor(moshi: Moshi, private val debug: Boolean) : Interceptor {

    private val errorAdapter = moshi.adapter(ErrorResponse::class.java)
    private val authorizationAdapter = moshi.adapter(AuthorizationError::class.java)

    /**
     * Any body that parses to an object throws ClientError, whatever the status, even one with
     * neither key, whose text then falls back to the data class string. Malformed JSON becomes
     * ServerError. A null result returns, and the caller then picks by status.
     */
    private fun handleClientError(body: String) {
        try {
            authorizationAdapter.fromJson(body)?.let {
                throw ApiException.ClientError(it.string())
            }
        } catch (e: JsonEncodingException) {
            e.printStackTrace()
            throw ApiException.ServerError(body)
        }
    }

    private fun handleTafError(body: String) {
        try {
            // A body like {"error":{...}} throws TafServerError, even with a 2xx status; a missing
            // or null error field lets the response through.
            errorAdapter.fromJson(body)?.error?.let {
                throw TafServerError(it, debug)
            }
        } catch (e: JsonDataException) {
            // valid JSON that is not an error object, such as an array, holds no error
        } catch (e: JsonEncodingException) {
            e.printStackTrace()
            throw ApiException.ServerError(body)
        }
    }

    private fun logException(
        request: Request,
        response: Response,
        code: ApiHttpStatus,
        bodyString: String
    ) {
        if (Timber.treeCount() > 0) {
            Timber.e("URL ${request.url}")
        }
        if (Timber.treeCount() > 0) {
            Timber.e("HTTP STATUS ${code.statusCode}")
        }
        if (Timber.treeCount() > 0) {
            Timber.e("HEADER ${response.headers}")
        }
        if (Timber.treeCount() > 0) {
            Timber.e("BODY $bodyString")
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = try {
            chain.proceed(request)
        } catch (e: SocketTimeoutException) {
            throw ApiException.TimeoutError
        } catch (e: IOException) {
            throw ApiException.NetworkError
        }
        val code = response.code.toApiHttpStatus()
        val body = response.body ?: throw IllegalStateException("no error body")
        // string() reads the body to the end, so it can be read only once; that is why the
        // response is rebuilt below.
        val bodyString = body.string()

        // 304 is excluded here so that it reaches the NotModified branch below.
        if (code != ApiHttpStatus.OK && code != ApiHttpStatus.NO_CONTENT &&
            code != ApiHttpStatus.NOT_MODIFIED && !response.isSuccessful
        ) {
            logException(request, response, code, bodyString)
            // A 401 skips body parsing and always yields Unauthorized.
            if (code != ApiHttpStatus.UNAUTHORIZED) {
                handleClientError(bodyString)
            }
            // This is reached only when handleClientError returns: 500 gives ServerError, and
            // other statuses give ClientError.
            throw when (code) {
                ApiHttpStatus.UNAUTHORIZED -> ApiException.Unauthorized
                ApiHttpStatus.INTERNAL_SERVER_ERROR -> ApiException.ServerError(bodyString)
                else -> ApiException.ClientError(bodyString)
            }
        } else {
            if (code == ApiHttpStatus.NOT_MODIFIED) {
                throw ApiException.NotModified
            }
            try {
                handleTafError(bodyString)
            } catch (e: IOException) {
                // Other IOExceptions from parsing are only printed, and the response still passes
                // on.
                e.printStackTrace()
            }

            // the body was consumed above, so it is rebuilt from the read string
            return response.newBuilder()
                .body(bodyString.toResponseBody(body.contentType())).build()
        }
    }
}
