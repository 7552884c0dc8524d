package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.sale.domain.webservice.ShopApi

import kotlin.jvm.functions.Function2

import o.c.c.m.a

import retrofit2.Retrofit

internal object ShopApiDefinition: Function2<a, o.c.c.j.a, ShopApi> {
    override fun invoke(scope: a, parameters: o.c.c.j.a): ShopApi {
        // ShopApi is created from the Retrofit entry with no qualifier, unlike FeedbackApi, which
        // asks for the "smart_routing" one.
        return scope.h<Retrofit>(Retrofit::class,null,null).create(ShopApi::class.java)
    }
}
