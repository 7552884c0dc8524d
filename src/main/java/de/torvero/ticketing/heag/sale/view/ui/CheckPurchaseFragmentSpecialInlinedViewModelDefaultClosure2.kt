package de.torvero.ticketing.heag.sale.view.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.b0

import de.torvero.ticketing.heag.sale.view.model.CheckPurchaseViewModel

import o.c.b.a.e.a.b_2
import o.c.c.k.a

/**
 * Resolves the CheckPurchaseViewModel for the fragment, forwarding qualifier, state, owner and
 * parameter suppliers unchanged, so the lookup uses exactly what the caller gave.
 */
class CheckPurchaseFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: a,
    private val state: () -> Any?,
    private val owner: () -> Any?,
    private val parameters: () -> Any?
): () -> b0 {
    override fun invoke(): b0 {
        return b_2.a(
            fragment,
            qualifier,
            state,
            owner,
            CheckPurchaseViewModel::class,
            parameters
        )
    }
}
