/*
 * Wraps FragmentCheckPurchaseBinding.bind as a stateless singleton that can be passed wherever a
 * (View) -> binding function is expected.
 */
package de.torvero.ticketing.heag.sale.view.ui

import android.view.View

import de.torvero.ticketing.databinding.FragmentCheckPurchaseBinding

internal object CheckPurchaseFragmentBindingClosure2: (View) -> FragmentCheckPurchaseBinding {
    override fun invoke(view: View): FragmentCheckPurchaseBinding {
        return FragmentCheckPurchaseBinding.bind(view)
    }
}
