/*
 * Detects overflow failures by matching the exact message that LimitedInputStream throws.
 */
package app.util

fun Exception.isTooBigException(): Boolean =
	message == "InputStream exceeded maximum size in bytes."
