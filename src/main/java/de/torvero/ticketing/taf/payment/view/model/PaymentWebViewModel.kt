/*
 * Supports a payment web page by cancelling the sale and reading the payment result from the
 * returned HTML. checkStatus pulls JSON out of a pre block and calls showTicket or showError based
 * on its status flag.
 */
package de.torvero.ticketing.taf.payment.view.model

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.taf.payment.domain.repository.SaleRepository
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.util.regex.Pattern

class PaymentWebViewModel(
    private val saleRepository: SaleRepository
) : RxViewModel() {

    /**
     * Requires at least one character between "pre" and ">", and the greedy group runs to the last
     * closing tag; "<pre id=r>{}</pre>" captures "{}".
     */
    private val pattern = Pattern.compile("""<pre[\s\S]+?>([\s\S]+)<\/pre>""")

    fun cancel() {
        // Both the outcome and any error are only logged, and only when a Timber tree is planted.
        saleRepository.cancel().subscribe({ state ->
            if (Timber.treeCount() > 0) {
                Timber.d("cancel state $state")
            }
        }, {
            if (Timber.treeCount() > 0) {
                Timber.d("cancel error $it")
            }
        })
    }

    @Throws(JSONException::class)
    fun checkStatus(html: String, showError: (error: String) -> Unit, showTicket: () -> Unit) {
        val matcher = pattern.matcher(html)
        // Without a pre block, neither callback runs.
        if (matcher.find()) {
            val json = matcher.group(1)
            Timber.d(json)
            val result = JSONObject(json ?: "")
            // A missing or non-boolean "status" throws JSONException to the caller.
            val success = result.getBoolean("status")
            if (success) {
                showTicket()
            } else {
                showError(result.getString("paymentMessage") ?: "Unbekannter Fehler: $json")
            }

        }
    }
}
