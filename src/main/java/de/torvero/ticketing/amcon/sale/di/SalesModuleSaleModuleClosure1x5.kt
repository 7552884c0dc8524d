/*
 * Builds the MultiTicketRepository for Koin as a MultiTicketRepositoryImpl over the scope's
 * SaleRepository binding. The detail, devalue and check-purchase view models consume it, and so
 * does SecurePaymentRepository.
 */
package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepository
import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepositoryImpl
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesModuleSaleModuleClosure1x5 : Function2<Scope, ParametersHolder, MultiTicketRepository> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): MultiTicketRepository = MultiTicketRepositoryImpl(scope.get(SaleRepository::class, null, null) as SaleRepository)
}
