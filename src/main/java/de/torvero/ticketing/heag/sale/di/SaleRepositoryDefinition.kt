package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.heag.sale.domain.repository.ProductOptionRepository
import de.torvero.ticketing.heag.sale.domain.repository.SaleRepository
import de.torvero.ticketing.heag.sale.domain.repository.SaleRepositoryImpl
import de.torvero.ticketing.heag.sale.domain.webservice.ShopApi

import kotlin.jvm.functions.Function2

import o.c.c.m.a

internal object SaleRepositoryDefinition: Function2<a, o.c.c.j.a, SaleRepository> {
    override fun invoke(scope: a, parameters: o.c.c.j.a): SaleRepository {
        // The arguments follow the SaleRepositoryImpl constructor order: ShopApi,
        // ProductOptionRepository, AccountProvider, SchedulerProvider; reordering same-typed
        // parameters would not fail to compile.
        return SaleRepositoryImpl(scope.h(ShopApi::class,null,null),scope.h(ProductOptionRepository::class,null,null),scope.h(AccountProvider::class,null,null),scope.h(SchedulerProvider::class,null,null))
    }
}
