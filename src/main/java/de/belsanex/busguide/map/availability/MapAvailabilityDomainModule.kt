/*
 * Dagger module that builds the availability API from the injected Retrofit instance and binds the
 * repository implementation to its interface.
 */
package de.belsanex.busguide.map.availability

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class MapAvailabilityDomainModule {

    @Provides
    internal fun provideAvailabilityApi(retrofit: Retrofit): AvailabilityApi = retrofit.create(AvailabilityApi::class.java)

    @Provides
    internal fun provideAvailabilityRepository(repository: AvailabilityRepositoryImpl): AvailabilityRepository = repository
}
