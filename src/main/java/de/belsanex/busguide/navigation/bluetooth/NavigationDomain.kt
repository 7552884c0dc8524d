/*
 * Provider functions that build the match API from Retrofit and expose the implementation under
 * its repository interface.
 */
package de.belsanex.busguide.navigation.bluetooth

import retrofit2.Retrofit

internal class NavigationDomain {

    internal fun provideMatchRouteApi(retrofit: Retrofit): MatchRouteApi =
        retrofit.create(MatchRouteApi::class.java)

    internal fun provideMatchRouteRepository(repository: MatchRouteRepositoryImpl): MatchRouteRepository = repository
}
