package de.belsanex.busguide.core

import android.content.Intent
import support.fragment.host.FragmentHost

/**
 * Runs payment verification for the intent once a fragment host is available to show the resulting
 * ticket.
 */
internal class MainActivityOnNewIntentClosure1x1(
    private val activity: MainActivity,
    private val intent: Intent,
) : (FragmentHost) -> Unit {

    override fun invoke(fragment: FragmentHost) {
        activity.tafSecurePaymentViewModel.verifyPayment(
            intent,
            PaymentStateHandler(activity, fragment),
        )
    }
}
