/*
 * Fetches the TafSecurePaymentViewModel from the activity's Koin container, forwarding the
 * optional qualifier, saved-state bundle supplier, owner supplier and parameter factory unchanged.
 * Because the view model lives in the owner's store, later calls with the same owner and qualifier
 * get the same instance.
 */
package de.belsanex.busguide.core

import android.os.Bundle
import androidx.activity.ComponentActivity
import de.torvero.ticketing.taf.payment.view.model.TafSecurePaymentViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedViewModelDefaultClosure4(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> TafSecurePaymentViewModel {

    override fun invoke(): TafSecurePaymentViewModel = activity.getKoin().getViewModel(qualifier, state, owner, TafSecurePaymentViewModel::class, parameters)
}
