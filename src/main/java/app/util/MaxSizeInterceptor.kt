/*
 * Applies a per-request response size limit taken from a Max-Size request header. If the header
 * parses as a Long, the response body is rewrapped in a LimitedInputStream, so reading past the
 * limit throws IOException. Otherwise the response is returned unchanged.
 */
package app.util

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.buffer
import okio.source

class MaxSizeInterceptor : Interceptor {
	companion object {}

	override fun intercept(chain: Interceptor.Chain): Response {
		val original = chain.request()
		val copy = original.newBuilder()
		// The header is removed so it is not sent onward, but it stays readable on original.
		copy.removeHeader("Max-Size")
		val response = chain.proceed(copy.build())
		val originalBody = response.body
		val untrustedLimit = original.headers("Max-Size").firstOrNull()
		// A missing or non-numeric header yields null, so the response is left unwrapped.
		val responseWithMaxSize = untrustedLimit?.toLongOrNull()?.let { untrustedMaxSize ->
			val bodyCopy = response.newBuilder()
			val contentType = originalBody!!.contentType()
			val contentLength = originalBody.contentLength()
			val inputStream = originalBody.byteStream()
			// Wrap the body so that reading more than the requested maximum fails
			val limitedStreamBody = LimitedInputStream(inputStream, untrustedMaxSize)
				.source()
				.buffer()
			bodyCopy
				.body(ResponseBody.create(contentType, contentLength, limitedStreamBody))
				.build()
		}

		return responseWithMaxSize ?: response
	}
}
