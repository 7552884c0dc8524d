/*
 * Dagger module that builds StationApi from the injected Retrofit and binds StationRepositoryImpl
 * as the StationRepository.
 */
package de.belsanex.busguide.routeselection.search

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class StationDomainModule {

    @Provides
    internal fun provideStationApi(retrofit: Retrofit): StationApi = retrofit.create(StationApi::class.java)

    @Provides
    internal fun provideStationRepository(repository: StationRepositoryImpl): StationRepository = repository

}
