/*
 * Builds TripPresenter objects from Android Resources, a TripRepository, a DeepLinkRepository and
 * a FavoriteDestinationRepository. Each get() resolves all four providers and passes them
 * positionally to newInstance, which calls the presenter constructor directly. No instance is
 * kept, so any sharing of presenters must come from outside this class. The static newInstance
 * lets code that already holds the dependencies create a presenter without providers.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.content.res.Resources;

import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepository;
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * All four providers are fixed at construction and never replaced.
 */
public final class TripPresenter_Factory implements Factory<TripPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<TripRepository> repositoryProvider;

  private final Provider<DeepLinkRepository> deepLinkRepositoryProvider;

  private final Provider<FavoriteDestinationRepository> destinationRepositoryProvider;

  public TripPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<TripRepository> repositoryProvider, Provider<DeepLinkRepository> deepLinkRepositoryProvider,
      Provider<FavoriteDestinationRepository> destinationRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.repositoryProvider = repositoryProvider;
    this.deepLinkRepositoryProvider = deepLinkRepositoryProvider;
    this.destinationRepositoryProvider = destinationRepositoryProvider;
  }

  public static TripPresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<TripRepository> repositoryProvider, Provider<DeepLinkRepository> deepLinkRepositoryProvider,
      Provider<FavoriteDestinationRepository> destinationRepositoryProvider) {
    return new TripPresenter_Factory(resourcesProvider, repositoryProvider, deepLinkRepositoryProvider, destinationRepositoryProvider);
  }

  public static TripPresenter newInstance(Resources resources, TripRepository repository,
      DeepLinkRepository deepLinkRepository, FavoriteDestinationRepository destinationRepository) {
    return new TripPresenter(resources, repository, deepLinkRepository, destinationRepository);
  }

  @Override
  public TripPresenter get() {
    // The providers are resolved on every call; if one throws, creation is aborted and no
    // presenter is returned.
    return newInstance(resourcesProvider.get(), repositoryProvider.get(), deepLinkRepositoryProvider.get(), destinationRepositoryProvider.get());
  }
}
