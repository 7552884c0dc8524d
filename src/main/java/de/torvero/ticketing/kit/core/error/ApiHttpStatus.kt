/*
 * Names eight HTTP status codes, each constant carrying its numeric code in statusCode; any other
 * code has no constant.
 */
package de.torvero.ticketing.kit.core.error

/**
 * The HTTP statuses the kits tell apart; see Int.toApiHttpStatus().
 */
enum class ApiHttpStatus(val statusCode: Int) {
    OK(200),
    NO_CONTENT(204),
    NOT_MODIFIED(304),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    INTERNAL_SERVER_ERROR(500)
}
