/*
 * Wraps a Koin view model lookup as a no-argument function that returns a
 * ProductOptionListViewModel, so a caller can keep it and resolve the view model later. The
 * fragment supplies the Koin container. The qualifier, optional state supplier, owner supplier and
 * parameters are stored and passed on unchanged.
 */
package de.torvero.ticketing.taf.option.view.option.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

import de.torvero.ticketing.taf.option.view.option.model.ProductOptionListViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the product option list view model through Koin
class ProductOptionListFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ProductOptionListViewModel {
    /**
     * Nothing is resolved until this runs, and each call repeats the lookup.
     */
    override fun invoke(): ProductOptionListViewModel {
        // Forwards the stored values in Koin's argument order with the view model class fixed.
        return fragment.getKoin().getViewModel(qualifier, state, owner, ProductOptionListViewModel::class, parameters)
    }
}
