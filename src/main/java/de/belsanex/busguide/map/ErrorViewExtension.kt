/*
 * Shows an indefinite Snackbar with a retry action while the returned Observable is subscribed,
 * and emits once when retry is tapped. Because of share, concurrent subscribers join one Snackbar.
 * take(1) ends each subscription after the first retry, and when the last subscription goes, the
 * cancellable dismisses the bar.
 */
package de.belsanex.busguide.map

import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import de.belsanex.busguide.R
import de.belsanex.busguide.core.di.ViewScope
import de.belsanex.busguide.core.widgets.init

import app.state.EmptyKind

import io.reactivex.rxjava3.core.Observable

@ViewScope
class ErrorViewExtension(parent: View) {

    private var errorMessage: Int = R.string.title_no_server_connection

    private val errorRetryObservable = Observable.create<EmptyKind> { emitter ->
        val snackBar = Snackbar.make(parent, errorMessage, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry) {
                    emitter.onNext(EmptyKind.EMPTY)
                }
                .addCallback(object : Snackbar.Callback() {

                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        emitter.onComplete()
                    }

                })
                .setActionTextColor(ContextCompat.getColor(parent.context, R.color.error_action_color))

        emitter.setCancellable {
            snackBar.dismiss()
        }

        snackBar.init().show()
    }.share().take(1)

    /**
     * The message is read when the Snackbar is built, so it only affects a bar that is not already
     * showing.
     */
    fun showError(messageRes: Int): Observable<EmptyKind> {
        errorMessage = messageRes

        return errorRetryObservable
    }

}
