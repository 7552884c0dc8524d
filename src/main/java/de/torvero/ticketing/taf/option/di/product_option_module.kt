/*
 * Exposes productOptionModule, a Koin module whose definitions come from
 * ProductOptionModuleProductOptionModuleClosure.
 */
package de.torvero.ticketing.taf.option.di

import org.koin.dsl.module

private const val MULTI_MODE = "multi_mode"
private const val SINGLE_MODE = "single_mode"

val productOptionModule = module(moduleDeclaration = ProductOptionModuleProductOptionModuleClosure)
