/*
 * Application exception subtype that carries only a message and no cause.
 */
package app.error

class AppStateException(message: String) : AppException(message) {

	companion object
}
