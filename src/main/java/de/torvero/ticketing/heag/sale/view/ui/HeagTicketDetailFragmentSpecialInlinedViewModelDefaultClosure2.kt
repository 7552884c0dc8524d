/*
 * Wraps the arguments for a Koin view-model lookup in a no-argument function that returns a
 * TicketDetailViewModel. The fragment, qualifier, state supplier, owner supplier and parameters
 * are captured once, and each invoke call passes them unchanged to the fragment's Koin container.
 */
package de.torvero.ticketing.heag.sale.view.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

import de.torvero.ticketing.heag.sale.view.model.TicketDetailViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HeagTicketDetailFragmentSpecialInlinedViewModelDefaultClosure2(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val state: (() -> Bundle)?,
        private val owner: () -> ViewModelOwner,
        private val parameters: ParametersDefinition?
) : Function0<TicketDetailViewModel> {
    override operator fun invoke(): TicketDetailViewModel {
        // The lookup uses the fragment's own Koin instance with TicketDetailViewModel::class as
        // the requested type. The nullable qualifier, state and parameters are forwarded as they
        // are.
        return fragment.getKoin().getViewModel(qualifier, state, owner, TicketDetailViewModel::class, parameters)
    }
}
