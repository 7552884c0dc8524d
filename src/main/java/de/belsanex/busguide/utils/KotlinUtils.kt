package de.belsanex.busguide.utils

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Reads and returns the value for [Fragment.getArguments] parameter lazily. Throws
 * [kotlin.IllegalStateException] if arguments doesn't exist on access or if the expected value is
 * null.
 *
 * @param initializer Function which returns the value
 */
fun <T> Fragment.argument(initializer: (Bundle) -> T?): Lazy<T> {
  return lazy {
    // The message also appears when arguments exist but initializer returns null. The read happens
    // on first access, so use it only after arguments are set.
    arguments?.let { initializer(it) } ?: error("arguments are null")
  }
}

/**
 * Reads and returns the value for [Fragment.getArguments] parameter lazily. Returns [default] if
 * arguments doesn't exist on access or if the value is null.
 *
 * @param default The default value to use
 * @param initializer Function which returns the value
 */
fun <T> Fragment.argumentOrDefault(default: T, initializer: (Bundle) -> T?): Lazy<T> {
  return lazy {
     // Default covers both missing arguments and a null result.
     arguments?.let { initializer(it) } ?: default
  }
}

/**
 * Reads and returns the value for [Fragment.getArguments] parameter lazily. Returns null if
 * arguments doesn't exist on access.
 *
 * @param initializer Function which returns the value
 */
fun <T> Fragment.argumentOrNull(initializer: (Bundle) -> T?): Lazy<T?> {
  return lazy {
     arguments?.let { initializer(it) }
  }
}

/**
 * Extension property that helps to ensure the when statement is exhaustive
 *
 * ```
 * enum class Colors { RED, GREEN, BLUE }
 * ...
 * val color: Colors = ...
 * when (color) {
 *   Colors.RED -> doRed()
 *   Colors.GREEN -> doGreen()
 *   Colors.BLUE -> doBlue()
 * }.exhaustive
 * ```
 */
val <T> T.exhaustive: T
  get() = this
