package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.heag.product.domain.webservice.ResourceApi
import o.c.c.m.a
import retrofit2.Retrofit

internal object ProductModuleProductModuleClosure1x2 : Function2<a, o.c.c.j.a, ResourceApi> {
    override fun invoke(scope: a, it: o.c.c.j.a): ResourceApi {
        val retrofit = scope.h<Retrofit>(Retrofit::class, null, null)
        // Shares the resolved Retrofit instance with the product API, so both interfaces use the
        // same client configuration.
        return retrofit.create(ResourceApi::class.java)
    }
}
