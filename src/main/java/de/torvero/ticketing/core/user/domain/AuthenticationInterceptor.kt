/*
 * Adds the session token and an optional API key header to each outgoing request. When proceeding
 * throws ApiException.Unauthorized, it retries once with a token obtained from retryLogin.
 */
package de.torvero.ticketing.core.user.domain

import de.torvero.ticketing.kit.core.error.ApiException
import de.torvero.ticketing.kit.user.domain.model.Token

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import solid.optional.Optional

import timber.log.Timber

class AuthenticationInterceptor(
    private val retryLoginProvider: RetryLoginProvider,
    private val apiKey: Pair<String, String>? = null
) :
    Interceptor {
    private fun addToken(request: Request, sessionToken: Optional<Token>): Request {
        var newRequest = request
        if (sessionToken.isPresent()) {
            // A blank token adds no authorization header, but the API key is still added.
            if (!sessionToken.get().token.isNullOrEmpty())
                newRequest = newRequest.newBuilder()
                    .addHeader("authorization", sessionToken.get().token ?: "").build()
        }
        if (apiKey != null)
            newRequest = newRequest.newBuilder().addHeader(apiKey.first, apiKey.second).build()
        return newRequest
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val sessionToken = retryLoginProvider.token()
        // Only log whether a token is available, never its value
        Timber.tag("TOKEN").d(if (sessionToken.orNull()?.token.isNullOrEmpty()) "no token" else "token present")
        var request = addToken(chain.request(), sessionToken)
        return try {
            chain.proceed(request)
        } catch (e: Throwable) {
            when (e) {
                is ApiException.Unauthorized -> {
                    // Locks on the interceptor so concurrent failing calls run retryLogin one at a
                    // time.
                    synchronized(this) {
                        // Rebuilds from the original request rather than request, so the old
                        // authorization header isn't kept alongside the new one.
                        request = addToken(chain.request(), retryLoginProvider.retryLogin())
                        chain.proceed(request)
                    }
                }
                else -> throw e
            }
        }
    }
}
