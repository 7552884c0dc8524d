/*
 * Returns customerMessage; in debug, all three fields, blank-line separated.
 */
package de.torvero.ticketing.taf.core.error.model

fun TafError.string(debug: Boolean): String? {
    return if (!debug) customerMessage else "$customerMessage\n\n$adminMessage\n\n$errorType"
}
