/*
 * Builds a TicketPaymentViewModel for Koin from the scope's SaleRepository and PaymentRepository
 * bindings, passed in that constructor order.
 */
package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import de.torvero.ticketing.amcon.sale.view.model.TicketPaymentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesModuleSaleModuleClosure1x10 : Function2<Scope, ParametersHolder, TicketPaymentViewModel> {
    /**
     * The ParametersHolder is never read, so parameters supplied at injection time are ignored.
     * Koin throws if either repository has no binding.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): TicketPaymentViewModel = TicketPaymentViewModel(scope.get(SaleRepository::class, null, null) as SaleRepository, scope.get(PaymentRepository::class, null, null) as PaymentRepository)
}
