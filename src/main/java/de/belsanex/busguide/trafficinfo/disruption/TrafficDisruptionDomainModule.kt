/*
 * Dagger module that builds the disruption Retrofit service from the SRS-qualified Retrofit and
 * binds the repository interface to TrafficDisruptionRepositoryImpl.
 */
package de.belsanex.busguide.trafficinfo.disruption

import dagger.Module
import dagger.Provides

import de.belsanex.busguide.core.srs.SRS

import retrofit2.Retrofit

@Module
class TrafficDisruptionDomainModule {

    @Provides
    fun provideTrafficDisruptionApi(@SRS retrofit: Retrofit): TrafficDisruptionApi = retrofit.create(TrafficDisruptionApi::class.java)

    @Provides
    fun provideTrafficDisruptionRepository(
            repository: TrafficDisruptionRepositoryImpl
    ): TrafficDisruptionRepository = repository
}
