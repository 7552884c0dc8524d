/*
 * Creates the live vehicle API from a Retrofit instance, and returns the given repository
 * implementation unchanged under its interface type.
 */
package de.belsanex.busguide.map.livevehicles

import retrofit2.Retrofit

class LiveVehicleDomainModule {
    internal fun provideLiveVehicleApi(retrofit: Retrofit): LiveVehicleApi {
        return retrofit.create(LiveVehicleApi::class.java)
    }

    internal fun provideLiveVehicleRepository(repository: LiveVehicleRepositoryImpl): LiveVehicleRepository {
        return repository
    }
}
