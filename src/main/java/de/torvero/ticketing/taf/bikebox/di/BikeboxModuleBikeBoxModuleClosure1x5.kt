package de.torvero.ticketing.taf.bikebox.di

import android.content.Context
import de.torvero.ticketing.taf.cache.PlaceETagProvider
import de.torvero.ticketing.taf.cache.PlaceETagProviderImpl
import o.c.c.j.a
import o.c.c.m.Scope

/**
 * PlaceETagProviderImpl takes no key string, unlike ETagProviderImpl in Closure1x2.
 */
internal object BikeboxModuleBikeBoxModuleClosure1x5 : Function2<Scope, a, PlaceETagProvider>{
    override fun invoke(p1: Scope, p2: a): PlaceETagProvider {
        val context: Context = p1.h(Context::class, null, null)
        val appVersion: Int = p1.h(Int::class, null, null)


        return PlaceETagProviderImpl(context, appVersion)
    }


}
