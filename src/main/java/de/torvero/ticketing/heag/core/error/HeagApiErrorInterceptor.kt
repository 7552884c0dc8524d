/*
 * Implements an OkHttp interceptor that either passes a successful response through unchanged or
 * turns a failed one into an ApiException. Transport failures from proceeding down the chain
 * become timeout or network exceptions. For an unsuccessful HTTP status, the whole body is read,
 * parsed into ErrorBody with the injected adapter, and logged. The error string and status then
 * select the exception to throw. message builds the user-facing German text that several of those
 * exceptions carry.
 */
package de.torvero.ticketing.heag.core.error

import com.squareup.moshi.JsonAdapter

import de.torvero.ticketing.kit.core.error.ApiException
import de.torvero.ticketing.kit.core.error.ApiHttpStatus
import de.torvero.ticketing.kit.core.error.toApiHttpStatus

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

/**
 * HeagApiErrorInterceptor
 * maps server error responses to ApiExceptions with user specific messages
 * */
class HeagApiErrorInterceptor(private val jsonAdapter: JsonAdapter<ErrorBody>) :
        Interceptor {

    /**
     * Each line is logged only when Timber.treeCount() reports a positive count, so nothing is formatted
     * otherwise.
     */
    private fun logException(request: Request, response: okhttp3.Response, code: ApiHttpStatus, string: String?) {
        if (Timber.treeCount() > 0) Timber.e(null as Throwable?, "URL ${request.url}")
        if (Timber.treeCount() > 0) Timber.e(null as Throwable?, "HTTP STATUS ${code.statusCode}")
        if (Timber.treeCount() > 0) Timber.e(null as Throwable?, "HEADER ${response.headers}")
        if (Timber.treeCount() > 0) Timber.e(null as Throwable?, "BODY $string")
    }


    /**
     * Known error strings map to fixed German texts, and several distinct strings share the same
     * text. Any other value, including a null error, goes to the else branch, which builds a
     * generic text around errorCode.
     */
    private fun message(errorBody: ErrorBody): String {
        return when (errorBody.error) {
            "NoEmail" -> "Für diese Bestellung konnte keine Rechnung ausgestellt werden."
            "InvoiceNotAvailable" -> "Für diese Bestellung konnte keine Rechnung ausgestellt werden."
            "NoInvoiceAddress" -> "Bitte legen Sie vorher eine Rechnungsadresse in der App an."
            "OrderRefunded" -> "Die Bestellung wurde erstattet und es kann keine Rechnung ausgestellt werden."
            "OrderNoMissing" -> "Für diese Bestellung konnte keine Rechnung ausgestellt werden."
            "OrderReferenceNotFound" -> "Für diese Bestellung konnte keine Rechnung ausgestellt werden."
            "PasswordTooShort" -> "Ihr neues Passwort ist zu kurz"
            "PasswordTooLong" -> "Ihr neues Passwort ist zu lang."
            "PasswordSpecialCharactersCountNotValid" -> "Passwort muss mindestens ein Sonderzeichen enthalten"
            "PasswordNumericCharactersCountNotValid" -> "Passwort muss mindestens eine Zahl enthalten"
            "PaymentError" -> "Beim Zahlungsvorgang ist ein Fehler aufgetreten. Bitte verwenden Sie eine andere Zahlungsart und versuchen Sie es erneut."
            "InvalidPayMethod" -> "Die gewählte Zahlungsart ist ungültig."
            "MissingData" -> "Bitte füllen Sie alle nicht optionalen Felder aus."
            "InvalidData" -> "Die eingegebenen Daten sind ungültig."
            "EMailInvalid" -> "Die eingegebenen E-Mail Adresse ist nicht gültig."
            "UserAlreadyCreated" -> "Zur Freischaltung Ihres Accounts folgen Sie bitte dem Link, den Sie per Mail erhalten und geben Sie dort Ihr Passwort ein."
            "NoDoubleOptIn" -> "Diese Mailadresse ist bereits mit einem Kundenkonto verknüpft. Zur Freischaltung " +
                    "Ihres Kontos folgen Sie bitte dem Link, den Sie per Mail erhalten und geben Sie dort Ihr Passwort ein."
            "WrongCredentials" -> "Ihre eingegebenen Anmeldedaten sind nicht korrekt. Bitte versuchen Sie es erneut."
            "PasswordLengthNotValid" -> "Passwort Mindestlänge 8 Zeichen"
            "PasswordUpperCharactersCountNotValid" -> "Passwort muss mindestens einen Großbuchstaben enthalten"
            "PasswordCharactersNotAllowed" -> "Passwort enthält ungültige Zeichen"
            "PasswordRuleViolation" -> "Ihr neues Passwort ist ungültig."
            "OldorNewPasswordMissing" -> "Ihr altes oder neues Passwort ist ungültig."
            "OldPasswordInvalid" -> "Ihr altes Passwort ist ungültig."
            "Backend" -> "Fehler: Auf dem Produktserver ist ein Fehler aufgetreten."
            "TicketCreationError" -> "Fehler 303: Beim Erstellen des Tickets ist ein Fehler aufgetreten (303)"
            "TicketShopError" -> "Fehler 404: Auf dem Produktserver ist ein Fehler aufgetreten (404)"
            "UnknownError" -> "Fehler 505: Auf dem Produktserver ist ein Fehler aufgetreten (505)"
            "ProductInvalid" -> "Das Produkt ist nicht mehr gültig."
            "Deregistered" -> "Ihre Anmeldedaten sind ungültig. Bitte kontaktieren Sie uns über das Kontaktformular."
            "Inactive" -> "Ihre Anmeldedaten sind ungültig. Bitte kontaktieren Sie uns über das Kontaktformular."
            "EmailNotConfirmed" -> "Zur Aktivierung Ihrer Registrierung klicken Sie bitte auf den in der E-Mail enthaltenen Link."
            "UnAuthorized" -> "Ihre eingegebenen Anmeldedaten sind nicht korrekt. Bitte versuchen Sie es erneut."
            "ActivationFailed" -> "Der Aktivierungslink konnte nicht versendet werde"
            "Missing Adress Data" -> "Bitte vervollständigen Sie Ihre Adressdaten."
            "HouseNumberAdditionMaxLengthExceeded" -> "Zulässige Feldlänge überschritten"
            "FirstNameMaxLengthExceeded" -> "Zulässige Feldlänge überschritten"
            "HouseNumberMaxLengthExceeded" -> "Zulässige Feldlänge überschritten"
            "InvoiceEmailMaxLengthExceeded" -> "Zulässige Feldlänge überschritten"
            "CompanyNameMaxLengthExceeded" -> "Zulässige Feldlänge überschritten"
            "StreetMaxLengthExceeded" -> "Zulässige Feldlänge überschritten"
            "LastNameMaxLengthExceeded" -> "Zulässige Feldlänge überschritten"
            "ZipMaxLengthExceeded" -> "Zulässige Feldlänge überschritten"
            "CityMaxLengthExceeded  " -> "Zulässige Feldlänge überschritten"
            else -> {
                // A non-null thirdPartyErrorMessage takes precedence over the always-present
                // message.
                val message = when (errorBody.thirdPartyErrorMessage) {
                    null -> errorBody.message
                    else -> errorBody.thirdPartyErrorMessage
                }

                // With errorCode 42 and an empty message, this gives "Fehler 42: Auf dem
                // Produktserver ist ein Fehler aufgetreten". With a non-empty message the detail
                // is appended in parentheses, and a null errorCode is rendered by the template as
                // "null".
                if (message.isEmpty()) "Fehler ${errorBody.errorCode}: Auf dem Produktserver ist ein Fehler aufgetreten"
                else "Fehler ${errorBody.errorCode}: Auf dem Produktserver ist ein Fehler aufgetreten ($message)"
            }
        }

    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // SocketTimeoutException is a subclass of IOException, so its catch must come first to
        // report timeouts separately from other network errors.
        val response: okhttp3.Response = try {
            chain.proceed(request)
        } catch (e: SocketTimeoutException) {
            throw ApiException.TimeoutError
        } catch (e: IOException) {
            throw ApiException.NetworkError
        }

        val code = response.code.toApiHttpStatus()
        return when {
            !response.isSuccessful -> {
                // A failed response without a body ends in IllegalStateException rather than an
                // ApiException.
                val source = response.body ?: throw IllegalStateException("no error body")
                // string() reads and closes the body, so the text is held here and reused for both
                // parsing and logging.
                val string = source.string()

                val errorBody = try {
                    // Both a null parse result and any parser exception end up as
                    // IllegalStateException. The null case is itself caught by the catch block and
                    // rethrown with its message "error body not parsable".
                    jsonAdapter.fromJson(string) ?: throw IllegalStateException("error body not parsable")
                } catch (e: Exception) {
                    throw IllegalStateException(e.localizedMessage ?: "Unknown error: $string")
                }

                // Runs only after parsing succeeds, so bodies that cannot be parsed are never
                // logged here.
                logException(request, response, code, string)

                // These two error strings are checked before the status, so they win regardless of
                // the HTTP code.
                when {
                    errorBody.error == "TokenExpired" -> throw ApiException.Unauthorized
                    errorBody.error == "NoDoubleOptIn" -> throw ApiException.HeagNoDoubleOptInError
                    else -> {
                        throw when (code) {
                            // For 401 and 403, only WrongCredentials and EmailNotConfirmed carry a
                            // user message. Every other error string collapses into the generic
                            // Unauthorized.
                            ApiHttpStatus.UNAUTHORIZED, ApiHttpStatus.FORBIDDEN -> when (errorBody.error) {
                                "WrongCredentials" -> ApiException.ClientError(error = message(errorBody))
                                "EmailNotConfirmed" -> ApiException.ClientError(error = message(errorBody))
                                else -> ApiException.Unauthorized
                            }

                            // For a server error, the message is whatever the mapping gives, often
                            // the generic else text with errorCode.
                            ApiHttpStatus.INTERNAL_SERVER_ERROR -> ApiException.ServerError(error = message(errorBody))

                            else -> when {
                                // A 400 with InvalidAccount is the only case mapped to
                                // AuthorizationExpired. A 400 with PasswordTooShort, for example,
                                // becomes ClientError("Ihr neues Passwort ist zu kurz").
                                code == ApiHttpStatus.BAD_REQUEST && errorBody.error == "InvalidAccount" -> ApiException.AuthorizationExpired
                                else -> ApiException.ClientError(error = message(errorBody))
                            }
                        }
                    }
                }
            }

            else -> {
                // Successful responses are returned with their body unread, so callers can still
                // consume it.
                response
            }
        }

    }
}
