/*
 * Assembles SaleRepositoryImpl for Koin from seven dependencies resolved by type from the given
 * scope. Two of them, SaleApi and ValidationRepository, can themselves be built by the sibling
 * functions in this package. Resolving a SaleRepository can therefore pull in Retrofit,
 * PaymentRepository and everything else those factories need.
 */
package de.torvero.ticketing.taf.payment.di

import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxOptionRepository
import de.torvero.ticketing.taf.payment.domain.repository.SaleRepository
import de.torvero.ticketing.taf.payment.domain.repository.SaleRepositoryImpl
import de.torvero.ticketing.taf.payment.domain.repository.ValidationRepository
import de.torvero.ticketing.taf.payment.domain.webservice.SaleApi
import de.torvero.ticketing.taf.ticket.domain.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentModulePaymentModuleClosure1x3 : (Scope, ParametersHolder) -> SaleRepository {

    /**
     * Arguments are named, so the lookups run in the order written here rather than the
     * constructor's order. Any type without a definition makes Koin throw before the constructor
     * runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaleRepository =
        SaleRepositoryImpl(
            smartRouting = scope.get<SmartRoutingSetting>(),
            saleApi = scope.get<SaleApi>(),
            basketRepository = scope.get<BasketRepository>(),
            schedulerProvider = scope.get<SchedulerProvider>(),
            bikeBoxOptionRepository = scope.get<BikeBoxOptionRepository>(),
            ticketRepository = scope.get<TicketRepository>(),
            validationRepository = scope.get<ValidationRepository>()
        )
}
