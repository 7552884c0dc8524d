/*
 * Builds the HEAG Koin dependency graph and starts Koin with it. initHeagKit merges the caller's
 * modules, the shared root module built from the context, and heagModules, whose inline modules
 * expose configuration values as singletons.
 */
package de.torvero.ticketing.heag.di

import android.content.Context
import de.torvero.ticketing.core.content.contentModule
import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.core.di.baseRootModule
import de.torvero.ticketing.core.di.smartRoutingModule
import de.torvero.ticketing.core.domain.Module
import de.torvero.ticketing.heag.payment.di.paymentModule
import de.torvero.ticketing.heag.product.di.productModule
import de.torvero.ticketing.heag.sale.di.saleModule
import de.torvero.ticketing.heag.user.di.userModule
import de.torvero.ticketing.kit.user.di.userViewModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module as KoinModule
import org.koin.dsl.module

/**
 * Both inline modules are lazy (createdAtStart = false), so each value is produced on its first
 * lookup.
 */
private fun heagModules(debug: Boolean, baseUrl: String, smartRoutingSetting: SmartRoutingSetting, apiKey: Pair<String,String>?): List<KoinModule> =
    listOf(
        module(createdAtStart = false, override = false) {
            single { Module.Heag }
            // Koin keys definitions by type, so any request for an Int resolves to this value.
            single { 4 }
            // In the same way, the debug flag is the graph's Boolean singleton.
            single { debug }
        },
        module(createdAtStart = false, override = false) {
            single { smartRoutingSetting }
        },
        smartRoutingModule,
        baseWebService(baseUrl, apiKey),
        userModule,
        productModule,
        userViewModule,
        paymentModule,
        saleModule,
        contentModule
    )


fun initHeagKit(
    context: Context,
    modules: List<KoinModule> = listOf(),
    debug: Boolean,
    baseUrl: String,
    smartRoutingSetting: SmartRoutingSetting,
    apiKey: Pair<String, String>?
) {
    startKoin {
        androidContext(context)
        // The caller's modules come first, then the root module, then the HEAG list.
        modules(modules + baseRootModule(context) + heagModules(debug, baseUrl, smartRoutingSetting, apiKey))
    }
}
