/*
 * Starts the single Koin dependency container for the ticketing kit. initTafKit joins three sets
 * of modules in a fixed order: the shared root modules, the kit's own modules from tafModule, and
 * any extra modules the caller passes. tafModule turns the settings passed in into singletons, so
 * that the feature modules listed after them can resolve those settings.
 */
package de.torvero.ticketing.taf.di

import android.content.Context
import de.torvero.ticketing.core.domain.Module
import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.core.di.rootModule
import de.torvero.ticketing.kit.user.di.userViewModule
import de.torvero.ticketing.taf.basket.di.basketModule
import de.torvero.ticketing.taf.bikebox.di.bikeBoxModule
import de.torvero.ticketing.taf.configuration.configurationModule
import de.torvero.ticketing.taf.info.di.infoModule
import de.torvero.ticketing.taf.migration.migrationModule
import de.torvero.ticketing.taf.notification.di.notificationModule
import de.torvero.ticketing.taf.option.di.productOptionModule
import de.torvero.ticketing.taf.payment.di.paymentModule
import de.torvero.ticketing.taf.product.di.productModule
import de.torvero.ticketing.taf.resource.resourceModule
import de.torvero.ticketing.taf.ticket.di.ticketModule
import de.torvero.ticketing.taf.user.account.di.userAccountModule
import de.torvero.ticketing.taf.user.di.tafUserViewModule
import de.torvero.ticketing.taf.user.session.di.userSessionModule
import de.torvero.ticketing.taf.widget.widgetModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun initTafKit(
    context: Context,
    debug: Boolean,
    apiSetting: TafApiSetting,
    smartRoutingSetting: SmartRoutingSetting,
    bikeBoxSetting: BikeBoxSetting,
    appSetting: AppSetting,
    showAcceptPrivacyPolicy: Boolean,
    modules: List<org.koin.core.module.Module> = listOf()
) {
    // Koin allows only one global container per process, so calling initTafKit a second time fails
    // instead of replacing the first container.
    startKoin {
        // Registers the Android context so that definitions in any of the modules can resolve it.
        androidContext(context)
        // Caller modules come last, after the root and kit modules; with the default empty list
        // only the built-in modules are loaded.
        modules(
            rootModule(context, smartRoutingSetting) +
                tafModule(
                    debug,
                    apiSetting,
                    bikeBoxSetting,
                    appSetting,
                    showAcceptPrivacyPolicy
                ) +
                modules
        )
    }
}

private fun tafModule(
    debug: Boolean,
    apiSetting: TafApiSetting,
    bikeBoxSetting: BikeBoxSetting,
    appSetting: AppSetting,
    showAcceptPrivacyPolicy: Boolean
) = listOf(
    module {
        // The qualifier separates this Boolean from the unqualified privacy-policy Boolean bound
        // two lines below, which would otherwise claim the same type.
        single(named("debug")) { debug }
        single { Module.Taf }
        single { showAcceptPrivacyPolicy }
        single { 1 }
        single { apiSetting }
        single { bikeBoxSetting }
        single { appSetting }
    },
    baseWebServiceModule,
    userSessionModule,
    userAccountModule,
    userViewModule,
    tafUserViewModule,
    infoModule,
    productModule,
    productOptionModule,
    basketModule,
    configurationModule,
    paymentModule,
    ticketModule,
    bikeBoxModule,
    resourceModule,
    widgetModule,
    notificationModule,
    migrationModule
)
