/*
 * Dagger module exposing the departure widget repository interface, backed by the injected
 * implementation and scoped as a singleton, so one instance and its relay state is reused within
 * the component.
 */
package de.belsanex.busguide.widget.departure.di

import dagger.Module
import dagger.Provides
import de.belsanex.busguide.widget.departure.DepartureWidgetRepository
import de.belsanex.busguide.widget.departure.DepartureWidgetRepositoryImpl
import javax.inject.Singleton

@Module
@Suppress("UNUSED")
class DepartureWidgetModule {

    @Singleton
    @Provides
    internal fun provideDepartureWidgetRepository(
        repository: DepartureWidgetRepositoryImpl
    ): DepartureWidgetRepository {
        return repository
    }

}
