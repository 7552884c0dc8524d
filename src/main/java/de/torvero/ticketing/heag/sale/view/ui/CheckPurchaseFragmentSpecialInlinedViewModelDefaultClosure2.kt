/*
 * Resolves a CheckPurchaseViewModel through the fragment's Koin container. It passes the stored
 * qualifier, the optional state supplier, the owner supplier and the parameters through unchanged,
 * and null qualifier, state or parameters are forwarded as they are.
 */
package de.torvero.ticketing.heag.sale.view.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import de.torvero.ticketing.heag.sale.view.model.CheckPurchaseViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CheckPurchaseFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
): () -> ViewModel {
    /**
     * The result is typed only as ViewModel, so callers must cast it. The owner is passed as a
     * function and is not evaluated here.
     */
    override fun invoke(): ViewModel {
        return fragment.getKoin().getViewModel(
            qualifier,
            state,
            owner,
            CheckPurchaseViewModel::class,
            parameters
        )
    }
}
