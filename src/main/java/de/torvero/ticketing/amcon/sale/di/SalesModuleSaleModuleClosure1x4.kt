package de.torvero.ticketing.amcon.sale.di

import android.content.Context
import d.l.a.v
import de.torvero.ticketing.amcon.sale.domain.repository.OrderCacheProvider
import de.torvero.ticketing.amcon.sale.domain.repository.OrderCacheProviderImpl
import o.c.c.m.a

internal object SalesModuleSaleModuleClosure1x4 : Function2<a, o.c.c.j.a, OrderCacheProvider> {
    /**
     * The Int value is cast to Number and then converted with toInt, so any registered Number
     * subtype is accepted here.
     */
    override operator fun invoke(scope: a, parameters: o.c.c.j.a): OrderCacheProvider = OrderCacheProviderImpl(scope.h(Context::class, null, null) as Context, (scope.h(Int::class, null, null) as Number).toInt(), scope.h(v::class, null, null) as v)
}
