package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.heag.product.domain.webservice.ProductApi
import o.c.c.m.a
import retrofit2.Retrofit

internal object ProductModuleProductModuleClosure1x1 : Function2<a, o.c.c.j.a, ProductApi> {
    override fun invoke(scope: a, it: o.c.c.j.a): ProductApi {
        val retrofit = scope.h<Retrofit>(Retrofit::class, null, null)
        // The interface is implemented by Retrofit at runtime, so the resolved Retrofit instance
        // decides base URL and converters.
        return retrofit.create(ProductApi::class.java)
    }
}
