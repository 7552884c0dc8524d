/*
 * Obtains the TicketDashboardViewModel from the fragment's Koin container, forwarding qualifier,
 * optional saved-state bundle supplier, owner supplier and parameters. The owner function is only
 * evaluated at lookup time, and a view model already held in that owner's store is returned
 * instead of creating another one.
 */
package de.torvero.ticketing.kit.user.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

import de.torvero.ticketing.kit.user.view.TicketDashboardViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserDashboardFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> TicketDashboardViewModel {

    override fun invoke(): TicketDashboardViewModel =
            fragment.getKoin().getViewModel(qualifier, state, owner, TicketDashboardViewModel::class, parameters)
}
