/*
 * Backs the purchase check step: it merges the selected payment method, the prepared order and the
 * devalue option into one triple, and passes verify URLs from the sale repository to the view.
 * executePurchase first builds a payment chain. For PayPal it fetches a token and turns it into a
 * device-data correlation id; otherwise it starts from an empty idle State. It then runs the sale
 * with that value and publishes every resulting State to purchaseState. A finished purchase whose
 * ticket is a multi-ticket is also selected in the multi-ticket repository. Each subscription is
 * registered through launch.
 */
package de.torvero.ticketing.amcon.sale.view.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import de.torvero.ticketing.amcon.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.amcon.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.amcon.payment.domain.util.isPayPal
import de.torvero.ticketing.amcon.product.domain.model.Order
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.sale.domain.model.DevalueRequest
import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepository
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.rx.flatMapIfIdle
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import solid.optional.Optional
import timber.log.Timber

class TicketCheckPurchaseViewModel(
    private val saleRepository: SaleRepository,
    private val paymentRepository: PaymentRepository,
    private val multiTicketRepository: MultiTicketRepository
) : RxViewModel() {
    val state = MutableLiveData<Triple<PaymentMethodResponse, Order, Optional<DevalueRequest>>>()
    val purchaseState = MutableLiveData<State<PurchasedTicket>>()
    val verifyUrlState = MutableLiveData<String>()

    init {
        // init state
        launch {
            // combineLatest emits only after all three sources have emitted, and missing payments
            // and non-idle or empty prepare states are filtered out first, so state stays unset
            // until a payment is chosen and an order is prepared.
            Flowables.combineLatest(
                paymentRepository.selectedPayment()
                    .filter { it.isPresent }
                    .map { it.get() },
                saleRepository.prepareSalesState()
                    .filter {
                        it.isIdle && it.data.isPresent
                    }
                    .map { it.data.get() },
                saleRepository.devalueState()
            ).subscribe {
                state.value = it
            }
        }
        launch {
            saleRepository.verifyUrl.subscribe {
                // Logging only happens while a tree is planted.
                if (Timber.treeCount() > 0) {
                    Timber.e(null as Throwable?, "verifyUrl $it")
                }
                verifyUrlState.value = it
            }
        }
    }

    /**
     * Wraps the callback-based device data collection in a Flowable that emits the correlation id
     * each time the callback fires; nothing here completes it, and LATEST keeps only the newest id
     * under backpressure.
     */
    private fun correlationId(fragment: Fragment, token: String): Flowable<String> =
        Flowable.create<String>({
            DataCollector.collectDeviceData(
                BraintreeFragment.newInstance(fragment, token)
            ) { correlationId ->
                if (Timber.treeCount() > 0) {
                    Timber.d(null as Throwable?, "collectDeviceData: $correlationId")
                }
                it.onNext(correlationId)
            }
        }, BackpressureStrategy.LATEST)

    fun executePurchase(fragment: Fragment) {
        launch {
            val paymentChain =
                if (state.value?.first?.isPayPal() == true)
                    paymentRepository.payPalToken()
                        .flatMapIfIdle { // result is State<String>
                            // The token string is used to create the BraintreeFragment, and the
                            // resulting id is rewrapped as an idle State so the next flatMapIfIdle
                            // can consume it.
                            correlationId(fragment, it.data.or("")).map { idCorrelationId -> // transform to State<String> (idCorrelationId)
                                State.idle(idCorrelationId)
                            }
                        }
                else Flowable.just(
                    State.idle()
                )
            paymentChain.flatMapIfIdle {
                // For non-PayPal payments, data is empty here, so executeSales receives whatever
                // orNull() yields for that empty value, null.
                saleRepository.executeSales(it.data.orNull())
            }.subscribe {
                purchaseState.value = it
                // Only an idle State carrying a multi-ticket purchase triggers selection; non-idle
                // states just update purchaseState.
                if (it.isIdle)
                    if (it.data.isPresent) // only for multiticket
                        if (it.data.get().ticket.isMultiTicket)
                            multiTicketRepository.select(it.data.get())
            }
        }
    }
}
