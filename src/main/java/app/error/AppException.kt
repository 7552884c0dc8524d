/*
 * Base application exception; the cause-taking constructor appends the cause's message to its own.
 */
package app.error

open class AppException : RuntimeException {

	constructor(message: String) : super(message)

	constructor(message: String, cause: Throwable) : super("$message: ${cause.message}", cause)

	companion object
}
