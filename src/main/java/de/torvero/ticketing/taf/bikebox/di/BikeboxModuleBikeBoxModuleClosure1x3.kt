package de.torvero.ticketing.taf.bikebox.di

import android.content.Context
import d.l.a.v
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxPlacesCacheProvider
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxPlacesCacheProviderImpl
import o.c.c.j.a
import o.c.c.m.Scope

/**
 * This provider caches the place list (plural). Closure1x4 builds the single-place cache from the
 * same inputs.
 */
internal object BikeboxModuleBikeBoxModuleClosure1x3 : Function2<Scope, a, BikeBoxPlacesCacheProvider> {
    override fun invoke(p1: Scope, p2: a): BikeBoxPlacesCacheProvider {
        val context: Context = p1.h(Context::class, null, null)
        val appVersion: Int = p1.h(Int::class, null, null)
        val moshi: v = p1.h(v::class, null, null)

        // appVersion is passed in, so cached data can depend on the app version.
        return BikeBoxPlacesCacheProviderImpl(context, appVersion, moshi)

    }

}
