/*
 * Returns a copy of a DevalueRequest whose amountValidating is one higher, leaving the input
 * untouched.
 */
package de.torvero.ticketing.amcon.sale.domain.repository

import de.torvero.ticketing.amcon.sale.domain.model.DevalueRequest

internal object SaleRepositoryImplClosure3x1x1 : (DevalueRequest) -> DevalueRequest {
    override fun invoke(state: DevalueRequest) = state.copy(
        amountValidating = state.amountValidating + 1
    )
}
