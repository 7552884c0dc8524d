package de.torvero.ticketing.taf.payment.di

import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.payment.domain.repository.SaleRepository
import de.torvero.ticketing.taf.payment.view.model.TafSecurePaymentViewModel
import de.torvero.ticketing.taf.ticket.domain.TicketRepository
import o.c.c.j.a
import o.c.c.m.Scope

/**
 * Factory for TafSecurePaymentViewModel; needs TicketRepository, SaleRepository and
 * OrderTicketRepository, each resolved from the scope.
 */
internal object PaymentModulePaymentModuleClosure1x9 : (Scope, a) -> TafSecurePaymentViewModel {

    override fun invoke(scope: Scope, parameters: a): TafSecurePaymentViewModel =
        TafSecurePaymentViewModel(
            ticketRepository = scope.get<TicketRepository>(),
            saleRepository = scope.get<SaleRepository>(),
            orderTicketRepository = scope.get<OrderTicketRepository>()
        )

}
