/*
 * A runtime exception whose message comes from TafError.string with the debug flag.
 */
package de.torvero.ticketing.taf.core.error.model

class TafServerError(val error: TafError, val debug: Boolean) : RuntimeException(error.string(debug))
