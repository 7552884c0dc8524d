/*
 * Assembles BikeBoxRepositoryImpl by resolving nine dependencies from the Koin scope: the web
 * service API, two ETag providers, two place cache providers, the location, option and user
 * session repositories, and a scheduler provider. Every lookup except the ETagProvider is
 * unqualified; that one is named "BIKE_BOX". The list, search and dashboard view model factories
 * in this package take a BikeBoxRepository, so they depend on this chain resolving.
 */
package de.torvero.ticketing.taf.bikebox.di

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxOptionRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxPlaceCacheProvider
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxPlacesCacheProvider
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxRepositoryImpl
import de.torvero.ticketing.taf.bikebox.domain.webservice.BikeBoxApi
import de.torvero.ticketing.taf.cache.ETagProvider
import de.torvero.ticketing.taf.cache.PlaceETagProvider
import de.torvero.ticketing.taf.option.domain.repository.LocationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object BikeboxModuleBikeBoxModuleClosure1x6 : Function2<Scope, ParametersHolder, BikeBoxRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BikeBoxRepository {
        val bikeBoxApi: BikeBoxApi = p1.get(BikeBoxApi::class, null, null)
        // An unqualified lookup does not match a definition declared with a name, so this lookup
        // finds only an ETagProvider registered under "BIKE_BOX".
        val eTagProvider: ETagProvider = p1.get(
            ETagProvider::class, named("BIKE_BOX"), null
        )
        val placesCacheProvider: BikeBoxPlacesCacheProvider = p1.get(BikeBoxPlacesCacheProvider::class, null, null)
        val placeETagProvider: PlaceETagProvider = p1.get(PlaceETagProvider::class, null, null)
        val placeCacheProvider: BikeBoxPlaceCacheProvider = p1.get(BikeBoxPlaceCacheProvider::class, null, null)
        val locationRepository: LocationRepository = p1.get(LocationRepository::class, null, null)
        val optionRepository: BikeBoxOptionRepository = p1.get(BikeBoxOptionRepository::class, null, null)
        val userSessionRepository: UserSessionRepository = p1.get(UserSessionRepository::class, null, null)
        val schedulerProvider: SchedulerProvider = p1.get(SchedulerProvider::class, null, null)

        // Arguments are positional. Any lookup above that finds no definition throws before
        // construction.
        return BikeBoxRepositoryImpl(
            bikeBoxApi, eTagProvider,
            placesCacheProvider, placeETagProvider, placeCacheProvider, locationRepository, optionRepository, userSessionRepository, schedulerProvider
        )
    }

}
