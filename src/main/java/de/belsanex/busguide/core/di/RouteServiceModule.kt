/*
 * Supplies the RouteService passed in, so bindings inside the subcomponent can depend on it.
 */
package de.belsanex.busguide.core.di

import dagger.Module
import dagger.Provides

import de.belsanex.busguide.navigation.RouteService

@Module
class RouteServiceModule(private val service: RouteService) {
    @Provides
    internal fun provideRouteService(): RouteService {
        return service
    }
}
