package de.torvero.ticketing.taf.bikebox.di

import android.content.Context
import d.l.a.v
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxPlaceCacheProvider
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxPlaceCacheProviderImpl
import o.c.c.j.a
import o.c.c.m.Scope

/**
 * This provider caches a single place. Closure1x3 builds the list cache from the same three
 * inputs.
 */
internal object BikeboxModuleBikeBoxModuleClosure1x4 : Function2<Scope, a, BikeBoxPlaceCacheProvider> {
    override fun invoke(p1: Scope, p2: a): BikeBoxPlaceCacheProvider {
        val context: Context = p1.h(Context::class, null, null)
        val appVersion: Int = p1.h(Int::class, null, null)
        val moshi: v = p1.h(v::class, null, null)

        // Argument order matches the Places variant: context, appVersion, moshi.
        return BikeBoxPlaceCacheProviderImpl(context, appVersion, moshi)

    }

}
