/*
 * Builds a TicketCheckPurchaseViewModel for Koin from three unqualified repository bindings:
 * SaleRepository, PaymentRepository and MultiTicketRepository, in that order.
 */
package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepository
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import de.torvero.ticketing.amcon.sale.view.model.TicketCheckPurchaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesModuleSaleModuleClosure1x11 : Function2<Scope, ParametersHolder, TicketCheckPurchaseViewModel> {
    /**
     * MultiTicketRepository is itself built from a SaleRepository binding, so this view model
     * reaches sales both directly and through it. The parameters argument is ignored.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): TicketCheckPurchaseViewModel = TicketCheckPurchaseViewModel(scope.get(SaleRepository::class, null, null) as SaleRepository, scope.get(PaymentRepository::class, null, null) as PaymentRepository, scope.get(MultiTicketRepository::class, null, null) as MultiTicketRepository)
}
