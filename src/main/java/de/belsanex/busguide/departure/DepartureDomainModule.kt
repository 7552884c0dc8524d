/*
 * Supplies the departure API by letting Retrofit create it, and exposes DepartureRepositoryImpl
 * through its DepartureRepository interface.
 */
package de.belsanex.busguide.departure

import retrofit2.Retrofit

internal class DepartureDomainModule {

    internal fun provideDepartureApi(retrofit: Retrofit): DepartureApi {
        return retrofit.create(DepartureApi::class.java)
    }

    internal fun provideDepartureRepository(repository: DepartureRepositoryImpl): DepartureRepository {
        return repository
    }
}
