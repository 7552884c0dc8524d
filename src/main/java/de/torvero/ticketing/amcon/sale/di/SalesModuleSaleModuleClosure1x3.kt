/*
 * Builds the PrepareSaleRepository for Koin as a PrepareSaleRepositoryImpl that wraps the scope's
 * SaleRepository binding. TicketPrepareSaleViewModel resolves this type rather than SaleRepository
 * directly.
 */
package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.sale.domain.repository.PrepareSaleRepository
import de.torvero.ticketing.amcon.sale.domain.repository.PrepareSaleRepositoryImpl
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesModuleSaleModuleClosure1x3 : Function2<Scope, ParametersHolder, PrepareSaleRepository> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): PrepareSaleRepository = PrepareSaleRepositoryImpl(scope.get(SaleRepository::class, null, null) as SaleRepository)
}
