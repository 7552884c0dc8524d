package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.sale.domain.webservice.FeedbackApi

import kotlin.jvm.functions.Function2

import o.c.c.k.b_2
import o.c.c.m.a

import retrofit2.Retrofit

internal object FeedbackApiDefinition: Function2<a, o.c.c.j.a, FeedbackApi> {
    override fun invoke(scope: a, parameters: o.c.c.j.a): FeedbackApi {
        // The "smart_routing" qualifier selects a Retrofit entry separate from the one ShopApi
        // uses; renaming it here alone breaks the lookup.
        return scope.h<Retrofit>(Retrofit::class,b_2.b("smart_routing"),null).create(FeedbackApi::class.java)
    }
}
