package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.heag.sale.domain.repository.ProductOptionRepository
import de.torvero.ticketing.heag.sale.view.model.TravellerOptionViewModel

import kotlin.jvm.functions.Function2

import o.c.c.m.a

internal object TravellerOptionViewModelDefinition: Function2<a, o.c.c.j.a, TravellerOptionViewModel> {
    override fun invoke(scope: a, parameters: o.c.c.j.a): TravellerOptionViewModel {
        // ProductRepository is passed both directly and through ProductOptionRepository, so both
        // refer to whatever single instance is registered for it.
        return TravellerOptionViewModel(scope.h(ProductRepository::class,null,null),scope.h(ProductOptionRepository::class,null,null))
    }
}
