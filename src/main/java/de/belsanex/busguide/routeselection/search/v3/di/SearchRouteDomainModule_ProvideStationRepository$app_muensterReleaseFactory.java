/*
 * Exposes a TripRepository to Dagger: each get() takes a TripRepositoryImpl from the injected
 * provider and passes it to the module's provideStationRepository method. The static create and
 * provide methods let callers build the factory or run the binding directly. Despite the station
 * naming of the method and field, the types involved here are TripRepositoryImpl in and
 * TripRepository out.
 */
package de.belsanex.busguide.routeselection.search.v3.di;

import de.belsanex.busguide.routeselection.search.v3.TripRepository;
import de.belsanex.busguide.routeselection.search.v3.TripRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchRouteDomainModule_ProvideStationRepository$app_muensterReleaseFactory implements Factory<TripRepository> {

    private final SearchRouteDomainModule module;

    /**
     * Source of the implementation object; its type is TripRepositoryImpl even though the field is
     * named for stations.
     */
    private final Provider<TripRepositoryImpl> stationRepositoryProvider;

    public SearchRouteDomainModule_ProvideStationRepository$app_muensterReleaseFactory(SearchRouteDomainModule module, Provider<TripRepositoryImpl> stationRepositoryProvider) {
        this.module = module;
        this.stationRepositoryProvider = stationRepositoryProvider;
    }

    public static SearchRouteDomainModule_ProvideStationRepository$app_muensterReleaseFactory create(SearchRouteDomainModule module, Provider<TripRepositoryImpl> stationRepositoryProvider) {
        return new SearchRouteDomainModule_ProvideStationRepository$app_muensterReleaseFactory(module, stationRepositoryProvider);
    }

    public static TripRepository provideStationRepository$app_muensterRelease(SearchRouteDomainModule module, TripRepositoryImpl stationRepository) {
        // A null return from the module makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideStationRepository$app_muensterRelease(stationRepository));
    }

    @Override
    public TripRepository get() {
        // Fetches a fresh value from the provider each time, so any sharing of instances comes
        // from the provider's scope.
        return provideStationRepository$app_muensterRelease(module, stationRepositoryProvider.get());
    }
}
