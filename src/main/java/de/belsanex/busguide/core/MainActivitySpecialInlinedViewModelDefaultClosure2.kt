/*
 * Fetches the SecurePaymentViewModel from the activity's Koin container, forwarding the optional
 * qualifier, saved-state bundle supplier, owner supplier and parameter factory unchanged. The
 * instance is kept in the owner's view model store, so repeated calls with the same owner and
 * qualifier return it again.
 */
package de.belsanex.busguide.core

import android.os.Bundle
import androidx.activity.ComponentActivity
import de.torvero.ticketing.amcon.sale.view.model.SecurePaymentViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedViewModelDefaultClosure2(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SecurePaymentViewModel {

    override fun invoke(): SecurePaymentViewModel = activity.getKoin().getViewModel(qualifier, state, owner, SecurePaymentViewModel::class, parameters)
}
