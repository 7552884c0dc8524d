package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.sale.domain.webservice.SalesApi
import o.c.c.m.a
import retrofit2.Retrofit

internal object SalesModuleSaleModuleClosure1x1 : Function2<a, o.c.c.j.a, SalesApi> {
    /**
     * The returned SalesApi comes from Retrofit's create, so a Retrofit instance must be
     * registered for Retrofit::class.
     */
    override operator fun invoke(scope: a, parameters: o.c.c.j.a): SalesApi = (scope.h(Retrofit::class, null, null) as Retrofit).create(SalesApi::class.java)
}
