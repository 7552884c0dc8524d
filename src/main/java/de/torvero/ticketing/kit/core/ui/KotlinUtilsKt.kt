package de.torvero.ticketing.kit.core.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Lazy accessor for non-optional arguments inside of a Fragment
 *
 * @throws IllegalStateException if [arguments] is null
 * @throws ClassCastException if using wrong type param
 */
inline fun <T> Fragment.argument(crossinline initializer: Bundle.() -> T): Lazy<T> =
    lazy { arguments?.run(initializer) ?: error("arguments are null") }

/**
 * Lazy accessor for optional arguments inside of a Fragment
 *
 * @param defaultValue Default value to return if the argument is null or does not exist
 */
inline fun <T> Fragment.argumentOrDefault(
    defaultValue: T,
    crossinline initializer: Bundle.() -> T,
): Lazy<T> = lazy { arguments?.run(initializer) ?: defaultValue }

/**
 * Lazy accessor for optional arguments inside of a Fragment
 */
inline fun <T> Fragment.argumentOrNull(
    crossinline initializer: Bundle.() -> T?,
): Lazy<T?> = lazy { arguments?.run(initializer) }

/**
 * Reading this on a when used as a statement makes the compiler demand all branches, as for an
 * expression.
 */
val <T> T.exhaustive: T
    get() = this
