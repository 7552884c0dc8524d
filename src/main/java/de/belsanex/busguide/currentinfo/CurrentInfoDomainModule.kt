/*
 * Supplies the current-info dependencies. Both API interfaces are created from the same
 * @SRS-qualified Retrofit, and the repository interface is bound to its implementation.
 */
package de.belsanex.busguide.currentinfo

import de.belsanex.busguide.core.srs.SRS
import retrofit2.Retrofit

class CurrentInfoDomainModule {
    fun provideCurrentInfoApi(@SRS retrofit: Retrofit): CurrentInfoApi =
        retrofit.create(CurrentInfoApi::class.java)

    fun provideCurrentInfoSRSApi(@SRS retrofit: Retrofit): CurrentInfoSRSApi =
        retrofit.create(CurrentInfoSRSApi::class.java)

    fun provideCurrentInfoRepository(repository: CurrentInfoRepositoryImpl): CurrentInfoRepository =
        repository
}
