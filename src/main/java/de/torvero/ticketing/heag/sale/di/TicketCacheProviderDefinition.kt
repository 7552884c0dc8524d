package de.torvero.ticketing.heag.sale.di

import android.content.Context

import d.l.a.v

import de.torvero.ticketing.heag.sale.domain.repository.TicketCacheProvider
import de.torvero.ticketing.heag.sale.domain.repository.TicketCacheProviderImpl

import kotlin.jvm.functions.Function2

import o.c.c.m.a

internal object TicketCacheProviderDefinition: Function2<a, o.c.c.j.a, TicketCacheProvider> {
    /**
     * Context, an Int and a v are passed positionally; the Int has no qualifier, so any other
     * unqualified Int entry would clash with it.
     */
    override fun invoke(scope: a, parameters: o.c.c.j.a): TicketCacheProvider {
        // The boxed class is the key under which the Int definition is registered
        return TicketCacheProviderImpl(scope.h(Context::class,null,null),scope.h<Int>(java.lang.Integer::class,null,null),scope.h(v::class,null,null))
    }
}
