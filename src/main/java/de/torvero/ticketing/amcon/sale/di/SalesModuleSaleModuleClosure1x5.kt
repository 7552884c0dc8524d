package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepository
import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepositoryImpl
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import o.c.c.m.a

internal object SalesModuleSaleModuleClosure1x5 : Function2<a, o.c.c.j.a, MultiTicketRepository> {
    /**
     * Shares the same SaleRepository::class lookup as PrepareSaleRepositoryImpl and the sale view
     * models.
     */
    override operator fun invoke(scope: a, parameters: o.c.c.j.a): MultiTicketRepository = MultiTicketRepositoryImpl(scope.h(SaleRepository::class, null, null) as SaleRepository)
}
