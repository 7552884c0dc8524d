/*
 * Provides OrderTicketRepository as an OrderTicketRepositoryImpl whose only collaborator is the
 * SchedulerProvider resolved from the Koin scope.
 */
package de.torvero.ticketing.taf.payment.di

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentModulePaymentModuleClosure1x5 : (Scope, ParametersHolder) -> OrderTicketRepository {

    /**
     * No API or configuration is looked up here, so this definition resolves without a Retrofit
     * binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderTicketRepository =
        OrderTicketRepositoryImpl(
            schedulerProvider = scope.get<SchedulerProvider>()
        )
}
