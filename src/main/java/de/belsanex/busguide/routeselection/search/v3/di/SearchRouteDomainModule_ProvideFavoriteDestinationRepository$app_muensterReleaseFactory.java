/*
 * Supplies a FavoriteDestinationRepository to Dagger by taking a FavoriteDestinationRepositoryImpl
 * from the injected provider and passing it through the module's provide method. The static create
 * method builds the factory from the module and the provider. The static provide method holds the
 * actual call, so it can also be used without a factory instance. A null result from the module is
 * rejected instead of being handed to callers.
 */
package de.belsanex.busguide.routeselection.search.v3.di;

import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepository;
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchRouteDomainModule_ProvideFavoriteDestinationRepository$app_muensterReleaseFactory implements Factory<FavoriteDestinationRepository> {

    /**
     * Module whose provide method decides which object is exposed under the repository interface.
     */
    private final SearchRouteDomainModule module;

    private final Provider<FavoriteDestinationRepositoryImpl> repositoryProvider;

    public SearchRouteDomainModule_ProvideFavoriteDestinationRepository$app_muensterReleaseFactory(SearchRouteDomainModule module, Provider<FavoriteDestinationRepositoryImpl> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static SearchRouteDomainModule_ProvideFavoriteDestinationRepository$app_muensterReleaseFactory create(SearchRouteDomainModule module, Provider<FavoriteDestinationRepositoryImpl> repositoryProvider) {
        return new SearchRouteDomainModule_ProvideFavoriteDestinationRepository$app_muensterReleaseFactory(module, repositoryProvider);
    }

    public static FavoriteDestinationRepository provideFavoriteDestinationRepository$app_muensterRelease(SearchRouteDomainModule module, FavoriteDestinationRepositoryImpl repository) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get() never yields null.
        return Preconditions.checkNotNullFromProvides(module.provideFavoriteDestinationRepository$app_muensterRelease(repository));
    }

    @Override
    public FavoriteDestinationRepository get() {
        // The provider is asked again on every call, so whether one implementation instance is
        // shared depends on how that provider is scoped, not on this factory.
        return provideFavoriteDestinationRepository$app_muensterRelease(module, repositoryProvider.get());
    }
}
