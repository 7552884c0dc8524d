package de.torvero.ticketing.heag.product.di

import o.c.c.i.a
import o.c.d.b

/**
 * Dependency module of the product feature.
 */
val productModule: a = b(false, false, ProductModuleProductModuleClosure)
