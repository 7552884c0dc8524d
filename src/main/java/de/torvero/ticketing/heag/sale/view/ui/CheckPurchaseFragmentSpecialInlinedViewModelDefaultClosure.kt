package de.torvero.ticketing.heag.sale.view.ui

import androidx.fragment.app.Fragment

import o.c.b.a.a

/**
 * Passes the fragment twice, as both arguments of the factory call.
 */
class CheckPurchaseFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment): () -> a {
    override fun invoke(): a {
        return a.a(fragment, fragment)
    }
}
