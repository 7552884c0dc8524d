/*
 * Exposes the selected payment config and the coupon validation state as LiveData, both fed by
 * streams from ValidationRepository. Construction triggers a configuration load, sets the coupon
 * and then starts three subscriptions: one resolves the selected payment against the configured
 * payments, one runs validation for qualifying selections, and one forwards reset states. bind()
 * connects an EditText so each text change becomes the repository's coupon.
 */
package de.torvero.ticketing.taf.payment.view.model

import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.util.onTextChanged
import de.torvero.ticketing.taf.configuration.ConfigurationRepository
import de.torvero.ticketing.taf.configuration.PaymentConfig
import de.torvero.ticketing.taf.payment.domain.model.OrderResponse
import de.torvero.ticketing.taf.payment.domain.repository.ValidationRepository
import solid.optional.Optional

class PaymentCouponViewModel(
    private val configurationRepository: ConfigurationRepository,
    private val validationRepository: ValidationRepository
) : RxViewModel() {

    val selectedPayment = MutableLiveData<Optional<PaymentConfig>>()
    val validationState = MutableLiveData<State<OrderResponse>>()

    init {
        configurationRepository.loadConfiguration()
        validationRepository.setCoupon("")

        // Each selection is looked up by its first component among the configured payments; with
        // no data an empty list is searched, and every later payments emission produces a fresh
        // lookup.
        launch {
            validationRepository.selectedPayment()
                .flatMap<Optional<PaymentConfig>> { payment ->
                    configurationRepository.payments().map { state ->
                        Optional.of<PaymentConfig>(state.data.or(emptyList()).firstOrNull { it.payment == payment.first })
                    }
                }
                .subscribe(selectedPayment::setValue)
        }

        // Only selections whose second component is false start a validation, and its states are
        // published to validationState.
        launch {
            validationRepository.selectedPayment()
                .filter { !it.second }
                .flatMap { validationRepository.validation(it.first) }
                .subscribe(validationState::setValue)
        }

        // Reset states share validationState with validation results, so whichever stream emits
        // last decides what the view sees.
        launch {
            validationRepository.resetState()
                .subscribe(validationState::setValue)
        }
    }

    /**
     * Every text change overwrites the repository's coupon, so validation always works on the
     * latest typed text.
     */
    fun bind(editText: EditText) {
        launch {
            editText
                .onTextChanged()
                .subscribe { text ->
                    validationRepository.setCoupon(text)
                }
        }
    }

}
