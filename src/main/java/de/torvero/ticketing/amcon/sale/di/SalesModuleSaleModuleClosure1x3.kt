package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.sale.domain.repository.PrepareSaleRepository
import de.torvero.ticketing.amcon.sale.domain.repository.PrepareSaleRepositoryImpl
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import o.c.c.m.a

internal object SalesModuleSaleModuleClosure1x3 : Function2<a, o.c.c.j.a, PrepareSaleRepository> {
    /**
     * Depends only on SaleRepository, so whatever is registered for SaleRepository::class must be
     * resolvable before this runs.
     */
    override operator fun invoke(scope: a, parameters: o.c.c.j.a): PrepareSaleRepository = PrepareSaleRepositoryImpl(scope.h(SaleRepository::class, null, null) as SaleRepository)
}
