/*
 * Binds three repository interfaces to their implementations. Each provider takes the
 * implementation as a parameter and returns it unchanged, typed as the interface, so callers only
 * see the interface.
 */
package de.belsanex.busguide.routeselection.search.v3.di

import de.belsanex.busguide.routeselection.search.v3.TripRepository
import de.belsanex.busguide.routeselection.search.v3.TripRepositoryImpl
import de.belsanex.busguide.routeselection.search.v3.TripStationRepository
import de.belsanex.busguide.routeselection.search.v3.TripStationRepositoryImpl
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepository
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepositoryImpl

class SearchRouteDomainModule {

    internal fun provideTripStationRepository(
        repository: TripStationRepositoryImpl
    ): TripStationRepository = repository

    /**
     * Supplies the TripRepository binding, and the parameter it returns is a TripRepositoryImpl.
     */
    internal fun provideStationRepository(stationRepository: TripRepositoryImpl): TripRepository =
        stationRepository

    internal fun provideFavoriteDestinationRepository(
        repository: FavoriteDestinationRepositoryImpl
    ): FavoriteDestinationRepository = repository
}
