package de.torvero.ticketing.taf.bikebox.di

import org.koin.dsl.module

/**
 * Same text as the literal passed to ETagProviderImpl in Closure1x2 and to the ETagProvider lookup
 * in Closure1x6; these three must stay equal.
 */
private const val TAG = "BIKE_BOX"

// The definitions themselves are registered by the closure; both module flags keep their defaults.
val bikeBoxModule = module(moduleDeclaration = BikeboxModuleBikeBoxModuleClosure)
