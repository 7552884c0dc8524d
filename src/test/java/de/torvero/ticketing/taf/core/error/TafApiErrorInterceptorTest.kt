/*
 * Runs the interceptor on a hand-made chain whose proceed answers with a chosen status and body,
 * and checks which exception, if any, escapes. A refused request gives a client error with the
 * description text, 401 and 304 give shared single errors, and a 200 answer holding an error
 * object gives a TafServerError, while ordinary objects and arrays pass through.
 */
package de.torvero.ticketing.taf.core.error

import android.app.Application
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.torvero.ticketing.kit.core.error.ApiException
import de.torvero.ticketing.taf.core.error.model.TafServerError
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * How the shop's answers become errors: a refused request (its description), a cached answer still
 * valid (304), and an error object inside a successful answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TafApiErrorInterceptorTest {

    private val interceptor = TafApiErrorInterceptor(Moshi.Builder().add(KotlinJsonAdapterFactory()).build(), false)

    /**
     * Returns what intercept threw, or null when it returned normally; the chain answers any
     * request with the given status and body.
     */
    private fun answer(code: Int, body: String): Throwable? {
        val chain = object : Interceptor.Chain {
            private val request = Request.Builder().url("http://127.0.0.1/taf/restapi/basket/v1").build()
            override fun request() = request
            override fun proceed(request: Request) = Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(code).message("").body(body.toResponseBody()).build()
            // These members only satisfy Interceptor.Chain; call() throws, so any use of it shows
            // up as the result.
            override fun connection(): Connection? = null
            override fun call(): Call = throw UnsupportedOperationException()
            override fun connectTimeoutMillis() = 0
            override fun withConnectTimeout(timeout: Int, unit: TimeUnit) = this
            override fun readTimeoutMillis() = 0
            override fun withReadTimeout(timeout: Int, unit: TimeUnit) = this
            override fun writeTimeoutMillis() = 0
            override fun withWriteTimeout(timeout: Int, unit: TimeUnit) = this
        }
        return runCatching { interceptor.intercept(chain) }.exceptionOrNull()
    }

    @Test
    fun answersBecomeTheMatchingErrors() {
        // ClientError is compared by equality, the 401 and 304 errors by identity.
        assertEquals(
            ApiException.ClientError("Der Warenkorb ist leer."),
            answer(400, """{"error":"invalid_request","error_description":"Der Warenkorb ist leer."}""")
        )
        assertSame(ApiException.Unauthorized, answer(401, """{"error":"unauthorized"}"""))
        assertSame(ApiException.NotModified, answer(304, ""))
        // Status 200 is not enough: an error object in the body yields a TafServerError holding
        // the errorType, and the cast fails if another type comes back.
        val inBody = answer(200, """{"error":{"customerMessage":"Kein Kontingent mehr","adminMessage":"x","errorType":"SOLD_OUT"}}""")
        assertEquals("SOLD_OUT", (inBody as TafServerError).error.errorType)
        // A body without an error object lets the answer through, so null comes back; a top-level
        // array must pass as well.
        assertEquals(null, answer(200, """{"basketItems":[]}"""))
        // the station search answers a list
        assertEquals(null, answer(200, """[{"id":"1","name":"Essen Hbf"}]"""))
    }
}
