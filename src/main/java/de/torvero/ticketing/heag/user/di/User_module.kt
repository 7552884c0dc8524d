/*
 * Builds the Koin user module from UserModuleUserModuleClosure's declaration block.
 */
package de.torvero.ticketing.heag.user.di

import org.koin.core.module.Module
import org.koin.dsl.module

val userModule: Module = module(moduleDeclaration = UserModuleUserModuleClosure)
