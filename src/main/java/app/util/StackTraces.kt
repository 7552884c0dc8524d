/*
 * Renders an exception's stack trace as a String, closing the PrintWriter before the text is read.
 */
package app.util

import java.io.PrintWriter
import java.io.StringWriter

fun Exception.stringStackTrace() : String = StringWriter().use { stringWriter ->
	PrintWriter(stringWriter).use { printWriter ->
		printStackTrace(printWriter)
	}
	stringWriter.toString()
}
