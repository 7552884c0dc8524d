package de.torvero.ticketing.heag.product.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Dependency module of the product feature.
 */
val productModule: Module = module(false, false, ProductModuleProductModuleClosure)
