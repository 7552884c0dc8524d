/*
 * Wraps a Koin lookup for a MultiTicketDevalueCountViewModel as a no-argument function that can be
 * held and invoked later. The fragment provides the Koin container. The qualifier, optional state
 * supplier, owner supplier and parameters are captured at construction and passed straight
 * through.
 */
package de.torvero.ticketing.taf.option.view.option.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

import de.torvero.ticketing.taf.ticket.view.model.MultiTicketDevalueCountViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the multi ticket devalue count view model through Koin
class ProductOptionListFragmentSpecialInlinedViewModelDefaultClosure4(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> MultiTicketDevalueCountViewModel {
    /**
     * Each invocation performs a fresh lookup, so what it returns depends on the owner supplier's
     * store at that moment.
     */
    override fun invoke(): MultiTicketDevalueCountViewModel {
        // The view model class is fixed here, and all other arguments come from the constructor.
        return fragment.getKoin().getViewModel(qualifier, state, owner, MultiTicketDevalueCountViewModel::class, parameters)
    }
}
