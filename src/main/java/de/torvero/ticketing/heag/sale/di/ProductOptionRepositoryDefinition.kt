package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.heag.sale.domain.repository.ProductOptionRepository
import de.torvero.ticketing.heag.sale.domain.repository.ProductOptionRepositoryImpl

import kotlin.jvm.functions.Function2

import o.c.c.m.a

internal object ProductOptionRepositoryDefinition: Function2<a, o.c.c.j.a, ProductOptionRepository> {
    override fun invoke(scope: a, parameters: o.c.c.j.a): ProductOptionRepository {
        // ProductOptionRepositoryImpl takes only the ProductRepository, so its single instance is
        // shared by the sale repository and three view models.
        return ProductOptionRepositoryImpl(scope.h(ProductRepository::class,null,null))
    }
}
