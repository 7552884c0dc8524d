package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.product.domain.repository.ProductRepository
import de.torvero.ticketing.amcon.sale.domain.repository.PrepareSaleRepository
import de.torvero.ticketing.amcon.sale.view.model.TicketPrepareSaleViewModel
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import o.c.c.m.a

internal object SalesModuleSaleModuleClosure1x7 : Function2<a, o.c.c.j.a, TicketPrepareSaleViewModel> {
    /**
     * Four repositories are fetched in constructor order: ProductRepository,
     * PrepareSaleRepository, UserRepository, UserSessionRepository. PrepareSaleRepository in turn
     * needs SaleRepository, so that chain must resolve too.
     */
    override operator fun invoke(scope: a, parameters: o.c.c.j.a): TicketPrepareSaleViewModel = TicketPrepareSaleViewModel(scope.h(ProductRepository::class, null, null) as ProductRepository, scope.h(PrepareSaleRepository::class, null, null) as PrepareSaleRepository, scope.h(UserRepository::class, null, null) as UserRepository, scope.h(UserSessionRepository::class, null, null) as UserSessionRepository)
}
