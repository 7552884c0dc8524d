/*
 * Maps a raw HTTP status code onto ApiHttpStatus.
 */
package de.torvero.ticketing.kit.core.error

/**
 * Codes 200, 204, 304, 400, 401, 403, 404 and the whole 500–599 range are mapped; any other code,
 * e.g. 201, throws IllegalStateException.
 */
fun Int.toApiHttpStatus() = when (this) {
    200 -> ApiHttpStatus.OK
    204 -> ApiHttpStatus.NO_CONTENT
    304 -> ApiHttpStatus.NOT_MODIFIED
    400 -> ApiHttpStatus.BAD_REQUEST
    401 -> ApiHttpStatus.UNAUTHORIZED
    403 -> ApiHttpStatus.FORBIDDEN
    404 -> ApiHttpStatus.NOT_FOUND
    in 500..599 -> ApiHttpStatus.INTERNAL_SERVER_ERROR
    else -> error("status $this not defined in ApiHttpStatus")
}
