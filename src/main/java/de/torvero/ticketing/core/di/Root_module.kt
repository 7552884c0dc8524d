/*
 * Builds the app's Koin module list: scheduler and preferences singletons, the given routing
 * settings, and the routing network module.
 */
package de.torvero.ticketing.core.di

import android.content.Context
import de.torvero.ticketing.core.domain.SharedPreferencesProvider
import de.torvero.ticketing.core.domain.SharedPreferencesProviderImpl
import de.torvero.ticketing.core.rx.SchedulerProvider
import org.koin.dsl.module

fun rootModule(context: Context, smartRoutingSetting: SmartRoutingSetting) = listOf(
    baseRootModule(context),
    module {
        // Registers the passed-in settings so smartRoutingModule can resolve them through get().
        single { smartRoutingSetting }
    },
    smartRoutingModule
)

fun baseRootModule(context: Context) = module {
    single<SchedulerProvider> { SchedulerProvider.Companion.DEFAULT }
    single<SharedPreferencesProvider> { SharedPreferencesProviderImpl(context) }
}
