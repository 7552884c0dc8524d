/*
 * Assembles the Koin dependency graph for the Amcon kit. initAmconKit starts Koin with the Android
 * context, then loads the core root module, the Amcon modules from modules(), and any
 * caller-supplied modules last. apiSettingModule publishes the given AmconApiSetting and binds the
 * core Module type to Amcon. Because startKoin runs here, initAmconKit must run once, before
 * anything is injected.
 */
package de.torvero.ticketing.amcon.di

import android.content.Context
import de.torvero.ticketing.amcon.payment.di.paymentModule
import de.torvero.ticketing.amcon.product.di.productModule
import de.torvero.ticketing.amcon.sale.di.saleModule
import de.torvero.ticketing.amcon.user.di.userModule
import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.core.di.rootModule
import de.torvero.ticketing.core.domain.Module.Amcon
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module

fun apiSettingModule(apiSetting: AmconApiSetting) = module {
    // Declared with the core Module type so lookups by that type resolve to Amcon.
    single<de.torvero.ticketing.core.domain.Module> { Amcon }
    single { 2 }
    single<AmconApiSetting> { apiSetting }
}

private fun appModule(
    context: Context,
    smartRoutingSetting: SmartRoutingSetting,
    apiSetting: AmconApiSetting,
) = rootModule(context, smartRoutingSetting = smartRoutingSetting) +
    modules(apiSetting)

fun initAmconKit(
    context: Context,
    smartRoutingSetting: SmartRoutingSetting,
    apiSetting: AmconApiSetting,
    modules: List<Module> = emptyList(),
) {
    startKoin {
        androidContext(context)
        modules(appModule(context, smartRoutingSetting, apiSetting) + modules)
    }
}

private fun modules(apiSetting: AmconApiSetting) = listOf(
    apiSettingModule(apiSetting),
    baseWebServiceModule,
    productModule,
    paymentModule,
    saleModule,
) + userModule
