package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.heag.product.domain.repository.ResourceRepository
import de.torvero.ticketing.heag.sale.domain.repository.TicketCacheProvider
import de.torvero.ticketing.heag.sale.domain.repository.TicketRepository
import de.torvero.ticketing.heag.sale.domain.repository.TicketRepositoryImpl
import de.torvero.ticketing.heag.sale.domain.webservice.ShopApi

import kotlin.jvm.functions.Function2

import o.c.c.m.a

internal object TicketRepositoryDefinition: Function2<a, o.c.c.j.a, TicketRepository> {
    override fun invoke(scope: a, parameters: o.c.c.j.a): TicketRepository {
        // The arguments follow the TicketRepositoryImpl constructor order: ShopApi,
        // ResourceRepository, TicketCacheProvider, SchedulerProvider; the cache is shared because
        // TicketCacheProvider is a single.
        return TicketRepositoryImpl(scope.h(ShopApi::class,null,null),scope.h(ResourceRepository::class,null,null),scope.h(TicketCacheProvider::class,null,null),scope.h(SchedulerProvider::class,null,null))
    }
}
