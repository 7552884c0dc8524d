/*
 * Lazy provider that uses the given fragment as both the ViewModel store owner and the saved-state
 * registry owner.
 */
package de.torvero.ticketing.heag.sale.view.ui

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class CheckPurchaseFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment): () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
