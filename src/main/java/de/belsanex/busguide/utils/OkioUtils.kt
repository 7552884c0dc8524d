/*
 * Reads the whole stream as UTF-8 text through a buffered Okio source and closes it after a
 * successful read.
 */
package de.belsanex.busguide.utils

import java.io.IOException
import java.io.InputStream

import okio.buffer
import okio.source

@Throws(IOException::class)
fun readFile(stream: InputStream): String {
    val inputStream = stream.source().buffer()
    val text = inputStream.readUtf8()
    inputStream.close()
    return text
}
