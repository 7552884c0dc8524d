/*
 * Creates TafSecurePaymentViewModel for Koin from the ticket, sale and order-ticket repositories
 * in the scope. It reaches the validation and API chain only through SaleRepository.
 */
package de.torvero.ticketing.taf.payment.di

import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.payment.domain.repository.SaleRepository
import de.torvero.ticketing.taf.payment.view.model.TafSecurePaymentViewModel
import de.torvero.ticketing.taf.ticket.domain.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentModulePaymentModuleClosure1x9 : (Scope, ParametersHolder) -> TafSecurePaymentViewModel {

    /**
     * SaleRepositoryImpl also needs a TicketRepository, so this view model and the sale repository
     * both depend on that type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TafSecurePaymentViewModel =
        TafSecurePaymentViewModel(
            ticketRepository = scope.get<TicketRepository>(),
            saleRepository = scope.get<SaleRepository>(),
            orderTicketRepository = scope.get<OrderTicketRepository>()
        )

}
