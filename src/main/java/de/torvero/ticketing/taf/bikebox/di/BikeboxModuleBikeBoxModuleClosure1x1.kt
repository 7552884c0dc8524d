package de.torvero.ticketing.taf.bikebox.di

import de.torvero.ticketing.taf.bikebox.domain.webservice.BikeBoxApi
import o.c.c.j.a
import o.c.c.m.Scope
import retrofit2.Retrofit

/**
 * Builds the BikeBoxApi from the Retrofit instance; nothing in this module supplies that Retrofit
 * instance.
 */
internal object BikeboxModuleBikeBoxModuleClosure1x1 : Function2<Scope, a, BikeBoxApi> {
    override fun invoke(p1: Scope, p2: a): BikeBoxApi {
        val retrofit: Retrofit = p1.h(Retrofit::class, null, null)
        // The result is cast to BikeBoxApi so the declared return type holds.
        return retrofit.create(BikeBoxApi::class.java) as BikeBoxApi
    }

}
