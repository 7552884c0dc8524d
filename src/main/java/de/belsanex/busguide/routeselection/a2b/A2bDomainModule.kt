/*
 * Supplies the A2bApi built by Retrofit and exposes A2bRepositoryImpl as the A2bRepository
 * interface.
 */
package de.belsanex.busguide.routeselection.a2b

import retrofit2.Retrofit

class A2bDomainModule {
    internal fun provideA2bApi(retrofit : Retrofit) : A2bApi {
        return retrofit.create(A2bApi::class.java)
    }

    internal fun provideA2bRepository(repository : A2bRepositoryImpl) : A2bRepository {
        return repository
    }
}
