/*
 * Turns edits to a SearchView's query into a Flowable of text, debounced by 400 ms and delivered
 * on the Android main thread.
 */
package de.torvero.ticketing.core.util

import androidx.appcompat.widget.SearchView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit

fun SearchView.onTextChanged(): Flowable<String> {
    // LATEST keeps only the newest query text when downstream lags behind typing.
    return Flowable.create(
            { emitter ->
                val listener = object : SearchView.OnQueryTextListener {
                    // Returning false leaves submit handling to the SearchView's default
                    // behaviour.
                    override fun onQueryTextSubmit(query: String): Boolean {
                        return false
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        emitter.onNext(newText)
                        return true
                    }
                }
                this@onTextChanged.setOnQueryTextListener(listener)
                // setOnQueryTextListener replaces any earlier listener, so a second subscription
                // takes over from the first, and cancelling clears it.
                emitter.setCancellable { this@onTextChanged.setOnQueryTextListener(null) }
            },
            BackpressureStrategy.LATEST
    ).debounce(400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
}
