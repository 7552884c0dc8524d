@file:JvmName("Sales_moduleKt")

package de.torvero.ticketing.amcon.sale.di

import o.c.c.i.a
import o.c.d.b_2

/**
 * Built once at file load from SalesModuleSaleModuleClosure, with both boolean flags false.
 */
val saleModule: a = b_2.b(false, false, SalesModuleSaleModuleClosure, 3, null)
