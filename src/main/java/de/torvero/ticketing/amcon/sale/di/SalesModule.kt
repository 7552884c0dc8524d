/*
 * Exposes the Koin module built from SalesModuleSaleModuleClosure, with both boolean flags set to
 * false.
 */
@file:JvmName("Sales_moduleKt")

package de.torvero.ticketing.amcon.sale.di

import org.koin.core.module.Module
import org.koin.dsl.module

val saleModule: Module = module(false, false, SalesModuleSaleModuleClosure)
