package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.heag.product.domain.repository.ProductRepositoryImpl
import de.torvero.ticketing.heag.product.domain.repository.ResourceRepository
import de.torvero.ticketing.heag.product.domain.webservice.ProductApi
import o.c.c.m.a

internal object ProductModuleProductModuleClosure1x5 : Function2<a, o.c.c.j.a, ProductRepository> {
    override fun invoke(scope: a, it: o.c.c.j.a): ProductRepository {
        // Four dependencies in constructor order: product API, account provider, resource
        // repository, scheduler provider. Any missing definition makes resolution fail when this
        // is first requested.
        return ProductRepositoryImpl(
            scope.h<ProductApi>(ProductApi::class, null, null),
            scope.h<AccountProvider>(AccountProvider::class, null, null),
            scope.h<ResourceRepository>(ResourceRepository::class, null, null),
            scope.h<SchedulerProvider>(SchedulerProvider::class, null, null)
        )
    }
}
