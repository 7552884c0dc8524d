/*
 * Null-tolerant close helpers: one rethrows an IOException wrapped in a RuntimeException, the
 * other swallows it.
 */
package de.belsanex.busguide.utils

import java.io.Closeable
import java.io.IOException

/**
 * On a null receiver this simply returns Unit.
 */
fun Closeable?.close() {
  return this?.run {
    try {
      close()
    } catch (e: IOException) {
      throw RuntimeException("IOException occurred. ", e)
    }
  } ?: Unit
}

fun Closeable?.closeQuietly() {
  return this?.run {
    try {
      close()
    } catch (ioe: IOException) {
      // ignore
    }
  } ?: Unit
}
