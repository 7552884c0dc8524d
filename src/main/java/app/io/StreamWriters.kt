/*
 * Writes unsigned big-endian integers and length-prefixed byte arrays to output streams.
 */
package app.io

import java.io.OutputStream
import kotlin.math.pow

fun OutputStream.writeUint(value: Long, numBytes: Int) {
	require(value >= 0)
	require(value < 256.0.pow(numBytes)) { "Value $value cannot be stored in $numBytes bytes" }

	// Emits the most significant byte first; e.g. 258 in 2 bytes writes 0x01 then 0x02.
	for(i in numBytes downTo 1) {
		val mask = (0xFFL shl (8*(i-1)))
		write(((value and mask) shr (8*(i-1))).toInt())
	}
}

fun OutputStream.writeVariableLength(data: ByteArray, maxLength: Int) {
	require(data.size <= maxLength)
	// The prefix width comes from maxLength rather than data.size.
	val numBytes = ByteSizes.countIntBytes(maxLength)
	writeUint(data.size.toLong(), numBytes)
	write(data, 0, data.size)
}
