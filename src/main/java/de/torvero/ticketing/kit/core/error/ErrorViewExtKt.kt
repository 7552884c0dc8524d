/*
 * Shows messages and errors as Snackbars anchored to a View. Every public helper goes through
 * createSnackbar, and the throwable variants log through Timber first and take their text from
 * errorMessage().
 */
package de.torvero.ticketing.kit.core.error

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar

import de.torvero.ticketing.R

import timber.log.Timber

/**
 * Builds and shows an indefinite Snackbar with white text of up to ten lines. A null message shows
 * a fallback text.
 */
private fun View.createSnackbar(
    message: String?,
    @StringRes action: Int,
    onActionClick: () -> Unit = {},
    duration: Int = Snackbar.LENGTH_INDEFINITE
) = Snackbar.make(this, message ?: "Unbekannter Fehler", duration).apply {
    val tv =
        view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).apply {
            setTextColor(Color.WHITE)
            maxLines = 10
        }
    // The action runs the callback first and then dismisses, so every action also closes the
    // Snackbar.
    setAction(action) {
        onActionClick()
        dismiss()
    }
    show()
}

fun Throwable.errorMessage(): String =
    localizedMessage ?: message ?: "Unbekannter Fehler: $this"

fun View.showMessage(message: String?) =
    createSnackbar(message, android.R.string.ok)

fun View.showError(throwable: Throwable): Snackbar {
    Timber.e(throwable)
    return showError(throwable.errorMessage())
}

fun View.showError(message: String?) = createSnackbar(message, android.R.string.ok)

fun View.showErrorAndRetry(throwable: Throwable, onRetry: () -> Unit): Snackbar {
    Timber.e(throwable)
    // AuthorizationExpired gets only an OK action; every other throwable gets a retry action that
    // calls onRetry.
    return if (throwable is ApiException.AuthorizationExpired)
        createSnackbar(throwable.errorMessage(), android.R.string.ok)
    else
        createSnackbar(throwable.errorMessage(), R.string.ticket_snackbar_retry, onRetry)
}
