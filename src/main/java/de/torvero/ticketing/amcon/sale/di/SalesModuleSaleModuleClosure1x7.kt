/*
 * Builds a TicketPrepareSaleViewModel for Koin from four unqualified bindings, in constructor
 * order: ProductRepository, PrepareSaleRepository, UserRepository and UserSessionRepository. It
 * reaches sales only through PrepareSaleRepository, which wraps SaleRepository, and Koin throws if
 * any binding is missing.
 */
package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.product.domain.repository.ProductRepository
import de.torvero.ticketing.amcon.sale.domain.repository.PrepareSaleRepository
import de.torvero.ticketing.amcon.sale.view.model.TicketPrepareSaleViewModel
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesModuleSaleModuleClosure1x7 : Function2<Scope, ParametersHolder, TicketPrepareSaleViewModel> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): TicketPrepareSaleViewModel = TicketPrepareSaleViewModel(scope.get(ProductRepository::class, null, null) as ProductRepository, scope.get(PrepareSaleRepository::class, null, null) as PrepareSaleRepository, scope.get(UserRepository::class, null, null) as UserRepository, scope.get(UserSessionRepository::class, null, null) as UserSessionRepository)
}
