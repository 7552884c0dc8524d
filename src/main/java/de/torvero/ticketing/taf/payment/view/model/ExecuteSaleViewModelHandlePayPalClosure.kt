/*
 * When invoked, subscribes to the payment-URL Flowable, sends each URL as a direct payment request
 * and copies every resulting state into the view model.
 */
package de.torvero.ticketing.taf.payment.view.model

import com.github.ajalt.timberkt.d
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

internal class ExecuteSaleViewModelHandlePayPalClosure(
    private val url: Flowable<String>,
    private val model: ExecuteSaleViewModel
) : () -> Disposable {

    override fun invoke(): Disposable {
        return url
            .flatMap { url ->
                d { "payWithDirectRequest $url" }
                model.saleRepository.payWithDirectRequest(url)
            }
            .subscribe { state ->
                model.directPaymentState.value = state
                // Idle states reach directPaymentState but leave the buy button unchanged; errors
                // also reset validation.
                if (!state.isIdle) {
                    model.buyButtonState.value = state
                }
                if (state.isError) {
                    model.validationRepository.reset()
                }
            }
    }
}
