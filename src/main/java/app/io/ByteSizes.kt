/*
 * Counts the bytes an Int needs by shifting it right eight bits at a time until nothing remains.
 */
package app.io

object ByteSizes {
	/**
	 * Number of bytes needed to hold the non-negative value, at least one: 255 needs 1, 256 needs 2.
	 */
	fun countIntBytes(value: Int): Int {
		var bytes = 1
		var rest = value ushr 8
		while (rest != 0) {
			bytes++
			rest = rest ushr 8
		}
		return bytes
	}
}
