/*
 * Builds authorization values: a header map from login credentials and a bearer string from a
 * login response token.
 */
package de.torvero.ticketing.heag.user.domain.repository

import android.util.Base64

import de.torvero.ticketing.heag.user.domain.model.LoginResponse
import de.torvero.ticketing.kit.user.domain.model.LoginCredential

import java.nio.charset.Charset

/**
 * The token is Base64-encoded first, so a token "abc" yields "bearer YWJj".
 */
fun LoginResponse.bearerToken(): String = this.token.toBase64().toBearerToken()

private fun LoginCredential.toBase64(): String = "$email:$password".toBase64()

private fun String.toBase64(): String {
    val charset = Charset.forName("UTF-8")

    // NO_WRAP keeps the encoded value on one line, with no trailing newline.
    return android.util.Base64.encodeToString(
        toByteArray(charset),
        Base64.NO_WRAP
    )
}

fun LoginCredential.toBasicHeader(): HashMap<String, String> {
    val headers = HashMap<String, String>()
    // The key is lowercase. The value is "Base " plus the encoded "email:password" from the
    // private overload.
    headers["authorization"] = "Base ${toBase64()}"
    return headers
}

private fun String.toBearerToken(): String = "bearer $this"
