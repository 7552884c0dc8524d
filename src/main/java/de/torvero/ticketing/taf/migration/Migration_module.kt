/*
 * Koin bindings that register both migration repositories as singletons, with the implementation
 * taking Moshi and the legacy preferences from the container.
 */
package de.torvero.ticketing.taf.migration

import org.koin.dsl.module

val migrationModule = module {
    single<DeprecatedPreferencesRepository> {
        DeprecatedPreferencesRepositoryImpl(get())
    }

    single<MigrationRepository> {
        MigrationRepositoryImpl(
            moshi = get(),
            deprecatedPreferencesRepository = get()
        )
    }
}
