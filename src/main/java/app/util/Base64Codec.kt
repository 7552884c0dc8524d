/*
 * Encodes and decodes standard Base64 through Bouncy Castle's encoder.
 */
package app.util

import org.bouncycastle.util.encoders.Base64

object Base64Codec {
	fun decode(data: String): ByteArray =
		Base64.decode(data)

	fun encode(data: ByteArray): String =
		Base64.toBase64String(data)
}
