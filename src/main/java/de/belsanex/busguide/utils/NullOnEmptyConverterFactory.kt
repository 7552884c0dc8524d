/*
 * A Retrofit converter factory that sits ahead of the real body converter; it looks up the next
 * factory's converter once per type and wraps it.
 */
package de.belsanex.busguide.utils

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Answers null for an empty response body (e.g. 204 or an empty 200); any other body goes to the
 * next converter (Moshi), which would fail on an empty one.
 */
class NullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        // OkHttp reports -1 for an unknown length, so only a declared length of 0 yields null.
        return Converter<ResponseBody, Any?> { body -> if (body.contentLength() == 0L) null else delegate.convert(body) }
    }
}
