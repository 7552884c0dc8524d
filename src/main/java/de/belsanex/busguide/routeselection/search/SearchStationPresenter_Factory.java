/*
 * Creates a SearchStationPresenter around a StationRepository taken from repositoryProvider. A
 * fresh presenter is built on every get(), while the repository's lifetime is left to the
 * provider.
 */
package de.belsanex.busguide.routeselection.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchStationPresenter_Factory implements Factory<SearchStationPresenter> {
  private final Provider<StationRepository> repositoryProvider;

  public SearchStationPresenter_Factory(Provider<StationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchStationPresenter get() {
    return newInstance(repositoryProvider.get());
  }

  public static SearchStationPresenter_Factory create(
      Provider<StationRepository> repositoryProvider) {
    return new SearchStationPresenter_Factory(repositoryProvider);
  }

  /**
   * Usable directly when a StationRepository is already available, bypassing the provider.
   */
  public static SearchStationPresenter newInstance(StationRepository repository) {
    return new SearchStationPresenter(repository);
  }
}
