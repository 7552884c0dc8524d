/*
 * Binds TripStationRepository for Dagger by handing the TripStationRepositoryImpl obtained from
 * the provider to the module's provide method on each get(). The create method builds the factory
 * from the module and the provider. The static provide method performs the module call and null
 * check, so the same binding logic works with or without a factory instance.
 */
package de.belsanex.busguide.routeselection.search.v3.di;

import de.belsanex.busguide.routeselection.search.v3.TripStationRepository;
import de.belsanex.busguide.routeselection.search.v3.TripStationRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchRouteDomainModule_ProvideTripStationRepository$app_muensterReleaseFactory implements Factory<TripStationRepository> {

    private final SearchRouteDomainModule module;

    /**
     * Provider of the concrete implementation that the module turns into the interface type.
     */
    private final Provider<TripStationRepositoryImpl> repositoryProvider;

    public SearchRouteDomainModule_ProvideTripStationRepository$app_muensterReleaseFactory(SearchRouteDomainModule module, Provider<TripStationRepositoryImpl> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static SearchRouteDomainModule_ProvideTripStationRepository$app_muensterReleaseFactory create(SearchRouteDomainModule module, Provider<TripStationRepositoryImpl> repositoryProvider) {
        return new SearchRouteDomainModule_ProvideTripStationRepository$app_muensterReleaseFactory(module, repositoryProvider);
    }

    public static TripStationRepository provideTripStationRepository$app_muensterRelease(SearchRouteDomainModule module, TripStationRepositoryImpl repository) {
        // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
        return Preconditions.checkNotNullFromProvides(module.provideTripStationRepository$app_muensterRelease(repository));
    }

    @Override
    public TripStationRepository get() {
        // The implementation is requested first, so any failure in building it surfaces before the
        // module method runs.
        return provideTripStationRepository$app_muensterRelease(module, repositoryProvider.get());
    }
}
