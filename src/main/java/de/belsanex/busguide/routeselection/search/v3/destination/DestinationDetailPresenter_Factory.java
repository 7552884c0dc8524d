/*
 * Builds DestinationDetailPresenter objects for dependency injection: get() pulls a
 * FavoriteDestinationRepository from its provider and passes it to newInstance, which calls the
 * presenter's one-argument constructor.
 */
package de.belsanex.busguide.routeselection.search.v3.destination;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DestinationDetailPresenter_Factory implements Factory<DestinationDetailPresenter> {
  private final Provider<FavoriteDestinationRepository> repositoryProvider;

  public DestinationDetailPresenter_Factory(
      Provider<FavoriteDestinationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DestinationDetailPresenter_Factory create(
      Provider<FavoriteDestinationRepository> repositoryProvider) {
    return new DestinationDetailPresenter_Factory(repositoryProvider);
  }

  public static DestinationDetailPresenter newInstance(FavoriteDestinationRepository repository) {
    return new DestinationDetailPresenter(repository);
  }

  @Override
  public DestinationDetailPresenter get() {
    // Every call constructs a fresh presenter; whether the repository inside it is shared depends
    // only on the provider given to create.
    return newInstance(repositoryProvider.get());
  }
}
