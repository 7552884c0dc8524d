/*
 * Dagger module that exposes the rental bike API and repository.
 */
package de.belsanex.busguide.rentalbikes

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class RentalBikeDomainModule {

    @Provides
    internal fun provideRentalBikeApi(retrofit: Retrofit): RentalBikeApi = retrofit.create(RentalBikeApi::class.java)

    @Provides
    internal fun provideRentalBikeRepository(repository: RentalBikeRepositoryImpl): RentalBikeRepository = repository
}
