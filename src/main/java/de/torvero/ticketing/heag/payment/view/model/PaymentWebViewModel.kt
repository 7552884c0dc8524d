/*
 * Finishes a payment-method registration from a URL. checkContent reads the content query
 * parameter, decodes it into a key/value map and sends that map to the repository's completion
 * call. Every resulting State goes to state. Once a state reports isIdle, the payment list is
 * reloaded as well.
 */
package de.torvero.ticketing.heag.payment.view.model

import android.net.Uri
import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.payment.domain.repository.PaymentRepository

import java.net.URLDecoder
import java.util.HashMap

class PaymentWebViewModel(private val repository: PaymentRepository) : RxViewModel() {
    fun checkContent(url: String): Boolean {
        // The "content" query parameter holds Base64-encoded, URL-encoded key=value pairs
        val content = Uri.parse(url)
            .getQueryParameter("content") ?: return false
        // Flag 0 is Base64.DEFAULT. The decoded bytes are read with the platform's default
        // charset.
        val contentString = String(Base64.decode(content, 0))
        val contentMap = HashMap<String, String>()
        for (keyValue in contentString.split("&")) {
            val parts = keyValue.split("=")
            // Pairs without "=" are skipped. For "a=b=c", the stored value is "b".
            if (parts.size > 1) {
                val key = URLDecoder.decode(parts[0], "UTF-8")
                val value = URLDecoder.decode(parts[1], "UTF-8")
                // If a key repeats, its last value wins.
                contentMap[key] = value
            }
        }
        launch {
            repository.completePayMethodRegistration(contentMap).subscribe {
                if (it.isIdle) {
                    repository.reloadMyPayments()
                }
                state.value = it
            }
        }
        // This returns true once completion has started, not when it succeeds. The result arrives
        // later through state.
        return true
    }

    private val state = MutableLiveData<State<Boolean>>()

    fun state(): LiveData<State<Boolean>> = state
}
