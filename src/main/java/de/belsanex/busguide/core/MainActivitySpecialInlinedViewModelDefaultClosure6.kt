/*
 * Fetches the TicketWidgetViewModel from the activity's Koin container, forwarding the optional
 * qualifier, saved-state bundle supplier, owner supplier and parameter factory unchanged. The
 * instance is stored in the owner's view model store, so repeated calls with the same owner and
 * qualifier reuse it.
 */
package de.belsanex.busguide.core

import android.os.Bundle
import androidx.activity.ComponentActivity
import de.torvero.ticketing.taf.widget.TicketWidgetViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedViewModelDefaultClosure6(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> TicketWidgetViewModel {

    override fun invoke(): TicketWidgetViewModel = activity.getKoin().getViewModel(qualifier, state, owner, TicketWidgetViewModel::class, parameters)
}
