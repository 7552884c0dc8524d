/*
 * Dagger module that provides BusRadarRepository by returning the injected BusRadarRepositoryImpl
 * unchanged.
 */
package de.belsanex.busguide.radar

import dagger.Module
import dagger.Provides

@Module
class BusRadarDomainModule {
    @Provides
    fun provideBusRadarRepository(repository: BusRadarRepositoryImpl): BusRadarRepository {
        return repository
    }
}
