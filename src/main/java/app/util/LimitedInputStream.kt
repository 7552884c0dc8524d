package app.util

import java.io.IOException
import java.io.InputStream

/**
 * Counts bytes passed through and fails once more than maxBytes have been read.
 */
class LimitedInputStream(
	private val original: InputStream,
	private val maxBytes: Long
) : InputStream() {

	private var bytesRead: Long = 0

	private fun addBytes(bytes: Int) {
		bytesRead += bytes
		// The check runs after the bytes are already copied into the caller's buffer.
		if(bytesRead > maxBytes) {
			throw IOException("InputStream exceeded maximum size in bytes.")
		}
	}

	override fun read(): Int {
		val byte = original.read()
		if(byte >= 0) {
			// Record successful reads only. Reads of -1 are actually not byte reads.
			addBytes(1)
		}
		return byte
	}

	override fun read(b: ByteArray): Int {
		return read(b, 0, b.size)
	}

	/**
	 * End of stream (-1) is returned unchanged and never counted.
	 */
	override fun read(b: ByteArray, offset: Int, length: Int): Int {
		val bytesRead = original.read(b, offset, length)
		if(bytesRead >= 0) {
			// Record successful reads only. Reads of -1 are actually not byte reads.
			addBytes(bytesRead)
		}
		return bytesRead
	}

	override fun close() {
		original.close()
	}
}
