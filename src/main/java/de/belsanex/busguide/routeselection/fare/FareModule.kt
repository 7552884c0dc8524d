/*
 * Binds FareCategoryRepository to FareCategoryRepositoryImpl as a singleton in the Dagger graph.
 */
package de.belsanex.busguide.routeselection.fare

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class FareModule {

    @Singleton
    @Provides
    internal fun provideFareCategoryRepository(repository: FareCategoryRepositoryImpl): FareCategoryRepository {
        return repository
    }
}
