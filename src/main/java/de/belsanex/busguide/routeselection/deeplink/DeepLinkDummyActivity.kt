/*
 * Short-lived activity that receives a deep-link intent. It stores the intent in the deep-link
 * repository and passes it to securePaymentRepository.verifyPayment inside ticketingAction. It
 * then forwards to MainActivity and finishes itself.
 */
package de.belsanex.busguide.routeselection.deeplink

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.core.ticketingAction
import de.torvero.ticketing.amcon.sale.domain.repository.SecurePaymentRepository
import javax.inject.Inject
import org.koin.android.ext.android.inject

class DeepLinkDummyActivity : Activity() {

    @Inject
    lateinit var deepLinkRepository: DeepLinkRepository

    private val securePaymentRepository: SecurePaymentRepository by inject()

    /**
     * Dagger field injection fills deepLinkRepository here, so it is set before onResume reads it;
     * securePaymentRepository comes lazily from Koin instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AppController).rootComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        deepLinkRepository.saveDate(intent)
        ticketingAction({ securePaymentRepository.verifyPayment(intent) })
        val appStartIntent = Intent(this, MainActivity::class.java).apply {
            // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
            // removed.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(appStartIntent)
        finish()
    }
}
