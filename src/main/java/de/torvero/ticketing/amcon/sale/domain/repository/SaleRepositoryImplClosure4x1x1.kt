/*
 * Returns a copy of a DevalueRequest whose amountValidating is one lower, so zero becomes minus
 * one.
 */
package de.torvero.ticketing.amcon.sale.domain.repository

import de.torvero.ticketing.amcon.sale.domain.model.DevalueRequest

internal object SaleRepositoryImplClosure4x1x1 : (DevalueRequest) -> DevalueRequest {
    override fun invoke(state: DevalueRequest) = state.copy(
        amountValidating = state.amountValidating - 1
    )
}
