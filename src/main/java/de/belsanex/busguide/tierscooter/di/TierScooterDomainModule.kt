/*
 * Dagger module that wires the scooter domain: it builds the API client from an injected Retrofit
 * and binds the repository interface to its implementation.
 */
package de.belsanex.busguide.tierscooter.di

import dagger.Module
import dagger.Provides
import de.belsanex.busguide.tierscooter.domain.repository.TierScooterRepository
import de.belsanex.busguide.tierscooter.domain.repository.TierScooterRepositoryImpl
import de.belsanex.busguide.tierscooter.domain.webservice.TierScooterApi
import retrofit2.Retrofit

@Module
class TierScooterDomainModule {
    /**
     * This binding is unscoped, so each injection calls retrofit.create again.
     */
    @Provides
    fun provideTierScooterApi(retrofit: Retrofit): TierScooterApi = retrofit.create(TierScooterApi::class.java)

    @Provides
    fun provideTierScooterRepository(repository: TierScooterRepositoryImpl): TierScooterRepository = repository
}
