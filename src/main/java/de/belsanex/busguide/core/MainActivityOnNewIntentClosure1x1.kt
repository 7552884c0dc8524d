/*
 * Hands the intent to the activity's TafSecurePaymentViewModel for payment verification, passing a
 * PaymentStateHandler bound to the given fragment as the state callback.
 */
package de.belsanex.busguide.core

import android.content.Intent
import me.yokeyword.fragmentation.SupportFragment

internal class MainActivityOnNewIntentClosure1x1(
    private val activity: MainActivity,
    private val intent: Intent,
) : (SupportFragment) -> Unit {

    override fun invoke(fragment: SupportFragment) {
        activity.tafSecurePaymentViewModel.verifyPayment(
            intent,
            PaymentStateHandler(activity, fragment),
        )
    }
}
