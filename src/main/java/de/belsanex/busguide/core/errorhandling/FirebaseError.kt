/*
 * A distinct Throwable type that wraps a cause and adds no fields.
 */
package de.belsanex.busguide.core.errorhandling

class FirebaseError(cause: Throwable?) : Throwable(cause)
