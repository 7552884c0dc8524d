/*
 * Defines the closed set of API failures as RuntimeExceptions whose message is the German text
 * shown to users. Fixed failures are singleton objects; server and client errors carry the
 * response's error text, which may be null.
 */
package de.torvero.ticketing.kit.core.error

sealed class ApiException(message: String?) : RuntimeException(message) {

    object AuthorizationExpired : ApiException("Die Logindaten wurden geändert. Bitte logen Sie sich erneut ein.")
    object NotModified : ApiException("HTTP 304 Not Modified")
    object NetworkError : ApiException("Server nicht erreichbar")
    object TimeoutError : ApiException("Zeitüberschreitung bei der Kommunikation mit dem Server")
    /**
     * When error is null, the exception message is null too, so errorMessage() falls back to
     * "Unbekannter Fehler: " plus this object's string form.
     */
    data class ServerError(val error: String?) : ApiException(error)
    data class ClientError(val error: String?) : ApiException(error)
    object Unauthorized : ApiException("Ihre Session ist abgelaufen. Bitte loggen Sie sich neu ein.")
    object HeagNoDoubleOptInError : ApiException("Diese Mailadresse ist bereits mit einem Kundenkonto verknüpft. Zur Freischaltung Ihres Kontos folgen Sie bitte dem Link, den Sie per Mail erhalten und tragen dort Ihr Passwort ein.")

}
