/*
 * Supplies the car-sharing repository through its implementation and builds the API from a given
 * Retrofit instance.
 */
package de.belsanex.busguide.carsharing

import retrofit2.Retrofit

class CarSharingDomainModule {

    fun provideCarSharingRepository(repository: CarSharingRepositoryImpl): CarSharingRepository = repository

    fun provideCarSharingApi(retrofit: Retrofit): CarSharingApi {
        return retrofit.create(CarSharingApi::class.java)
    }
}
