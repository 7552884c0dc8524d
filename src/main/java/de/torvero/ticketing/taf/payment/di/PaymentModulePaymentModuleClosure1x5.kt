package de.torvero.ticketing.taf.payment.di

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepositoryImpl
import o.c.c.j.a
import o.c.c.m.Scope

/**
 * Factory for OrderTicketRepositoryImpl; SchedulerProvider is its only dependency, resolved from
 * the scope.
 */
internal object PaymentModulePaymentModuleClosure1x5 : (Scope, a) -> OrderTicketRepository {

    override fun invoke(scope: Scope, parameters: a): OrderTicketRepository =
        OrderTicketRepositoryImpl(
            schedulerProvider = scope.get<SchedulerProvider>()
        )
}
