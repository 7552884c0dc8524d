/*
 * The check compares identity with ===, so an equal but new Optional runs the block again; one
 * slot serves every caller and type, and an empty Optional is marked too.
 */
package de.torvero.ticketing.core.rx

import solid.optional.Optional
import java.lang.ref.WeakReference

// The data object last handled by consume; held weakly, so handled data can still be freed.
private var consumed = WeakReference<Any>(null)

/**
 * Runs the block with the value only for data not yet handled: the same Optional delivered again
 * (e.g. a state re-delivered after a configuration change) does nothing.
 */
fun <T> Optional<T>.consume(block: (T) -> Unit) {
    if (consumed.get() === this) return
    consumed = WeakReference(this)
    ifPresent { block(it) }
}
