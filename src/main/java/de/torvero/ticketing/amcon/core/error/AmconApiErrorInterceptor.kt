/*
 * Turns transport failures and error statuses from each OkHttp call into ApiException values that
 * callers can catch. Timeouts and other IOExceptions from proceed become TimeoutError or
 * NetworkError. OK, NO_CONTENT and any other 2xx response pass through untouched. For other
 * responses, the body is read once as text, parsed into ErrorResponse, logged through Timber, and
 * then mapped by status: INTERNAL_SERVER_ERROR goes to handleServerError and anything else to
 * handleClientError. Only the first ErrorBody in the list decides the message.
 */
package de.torvero.ticketing.amcon.core.error

import com.squareup.moshi.JsonAdapter
import de.torvero.ticketing.kit.core.error.ApiException
import de.torvero.ticketing.kit.core.error.ApiHttpStatus
import de.torvero.ticketing.kit.core.error.toApiHttpStatus
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import retrofit2.HttpException

internal class AmconApiErrorInterceptor(
  private val debug: Boolean,
  private val jsonAdapter: JsonAdapter<ErrorResponse>
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val response = try {
      chain.proceed(request)
    } catch (e: SocketTimeoutException) {
      throw ApiException.TimeoutError
    } catch (e: IOException) {
      throw ApiException.NetworkError
    }
    val status = response.code.toApiHttpStatus()
    when (status) {
      ApiHttpStatus.OK, ApiHttpStatus.NO_CONTENT -> return response
      else -> {}
    }
    // isSuccessful covers codes 200 to 299, so 2xx codes other than OK and NO_CONTENT are also
    // returned unchanged.
    return if (response.isSuccessful) {
      response
    } else {
      // A missing body throws IllegalStateException out of the interceptor rather than an
      // ApiException.
      val errorBody = response.body ?: error("no error body")
      // string() reads the whole body. The text is kept because parsing, the fallback message and
      // the log all use it.
      val bodyString = errorBody.string()
      // Any parse failure, including a null result, is rethrown as IllegalStateException. It
      // carries the caught exception's message, or the raw body text when that message is null.
      val apiError: ErrorResponse = try {
        jsonAdapter.fromJson(bodyString) ?: error("error body not parsable")
      } catch (e: Exception) {
        error(e.localizedMessage ?: "Unknown error: $bodyString")
      }
      // Logging runs before mapping, so every error response that parses is logged, whenever a
      // Timber tree is planted, before it is thrown.
      logException(
        request = request,
        response = response,
        code = status,
        bodyString = bodyString,
        httpException = HttpException(retrofit2.Response.error<Any>(errorBody, response))
      )
      when (status) {
        ApiHttpStatus.INTERNAL_SERVER_ERROR -> throw handleServerError(apiError)
        else -> throw handleClientError(apiError)
      }
    }
  }

  /**
   * An empty error list gives a ClientError with a fixed message. errorCode 11 in the first entry
   * maps to Unauthorized regardless of debug.
   */
  private fun handleClientError(apiError: ErrorResponse): RuntimeException {
    val error = apiError.error.firstOrNull()
    if (error == null) return ApiException.ClientError("Unbekannter Serverfehler"
    )
    if (error.errorCode == 11) return ApiException.Unauthorized
    // With debug on, the message joins the customer text, a newline and the technical message with
    // its code, e.g. "Bad\nInvalid field[42]"; a null customer text prints as "null". Otherwise
    // the customer text is used when non-empty, else "Fehler <code>".
    val message = if (debug) {
      "${error.customerErrorMessage}\n${error.errorMessage}[${error.errorCode}]"
    } else {
      error.customerErrorMessage?.takeIf(String::isNotEmpty) ?: "Fehler ${error.errorCode}"
    }
    return ApiException.ClientError(message)
  }

  /**
   * Uses the same first-entry rule as handleClientError, without the code 11 or debug branches. A
   * null or empty customer text falls back to "Serverfehler <code>".
   */
  private fun handleServerError(apiError: ErrorResponse): ApiException.ServerError {
    val error = apiError.error.firstOrNull()
    val message = if (error == null) {
      "Unbekannter Serverfehler"
    } else {
      error.customerErrorMessage?.takeIf(String::isNotEmpty) ?: "Serverfehler ${error.errorCode}"
    }
    return ApiException.ServerError(message)
  }

  /**
   * Writes one error-level entry for each detail (URL, status, headers, body), then the
   * HttpException with its stack trace.
   */
  private fun logException(
    request: Request,
    response: Response,
    code: ApiHttpStatus,
    bodyString: String,
    httpException: HttpException
  ) {
    // Each line checks the planted tree count before logging, so nothing is formatted without a tree.
    if (Timber.treeCount() > 0) {
      Timber.e(null as Throwable?, "URL ${request.url}")
    }
    if (Timber.treeCount() > 0) {
      Timber.e(null as Throwable?, "HTTP STATUS ${code.statusCode}")
    }
    if (Timber.treeCount() > 0) {
      Timber.e(null as Throwable?, "HEADER ${response.headers}")
    }
    if (Timber.treeCount() > 0) {
      Timber.e(null as Throwable?, "BODY $bodyString")
    }
    if (Timber.treeCount() > 0) {
      Timber.e(httpException, "HttpException")
    }
  }
}
