/*
 * Constructs DestinationStationPresenter objects from two providers. get() reads a
 * FavoriteDestinationRepository and a StationRepository, in that order, and passes both to
 * newInstance, which calls the presenter's two-argument constructor. This is the presenter type
 * that the map, station-select and search destination injectors ask for.
 */
package de.belsanex.busguide.routeselection.search.v3.destination;

import de.belsanex.busguide.routeselection.search.StationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DestinationStationPresenter_Factory implements Factory<DestinationStationPresenter> {
  private final Provider<FavoriteDestinationRepository> destinationRepositoryProvider;

  private final Provider<StationRepository> stationRepositoryProvider;

  public DestinationStationPresenter_Factory(
      Provider<FavoriteDestinationRepository> destinationRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider) {
    this.destinationRepositoryProvider = destinationRepositoryProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public DestinationStationPresenter get() {
    // The favorite destination provider is read before the station provider, and each call yields
    // a new presenter.
    return newInstance(destinationRepositoryProvider.get(), stationRepositoryProvider.get());
  }

  public static DestinationStationPresenter_Factory create(
      Provider<FavoriteDestinationRepository> destinationRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider) {
    return new DestinationStationPresenter_Factory(destinationRepositoryProvider, stationRepositoryProvider);
  }

  /**
   * This can be used without any providers when both repositories are already at hand.
   */
  public static DestinationStationPresenter newInstance(
      FavoriteDestinationRepository destinationRepository, StationRepository stationRepository) {
    return new DestinationStationPresenter(destinationRepository, stationRepository);
  }
}
