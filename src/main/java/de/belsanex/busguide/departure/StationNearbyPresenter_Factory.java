/*
 * Makes StationNearbyPresenter objects for Dagger from a provider of StationRepository. get()
 * pulls a repository and passes it to the constructor, so each call yields a new presenter.
 */
package de.belsanex.busguide.departure;

import de.belsanex.busguide.routeselection.search.StationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationNearbyPresenter_Factory implements Factory<StationNearbyPresenter> {
  private final Provider<StationRepository> stationRepositoryProvider;

  public StationNearbyPresenter_Factory(Provider<StationRepository> stationRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public StationNearbyPresenter get() {
    return newInstance(stationRepositoryProvider.get());
  }

  public static StationNearbyPresenter_Factory create(
      Provider<StationRepository> stationRepositoryProvider) {
    return new StationNearbyPresenter_Factory(stationRepositoryProvider);
  }

  /**
   * Builds the presenter from a repository already in hand. get() uses it, and callers outside the
   * provider path can use it too.
   */
  public static StationNearbyPresenter newInstance(StationRepository stationRepository) {
    return new StationNearbyPresenter(stationRepository);
  }
}
