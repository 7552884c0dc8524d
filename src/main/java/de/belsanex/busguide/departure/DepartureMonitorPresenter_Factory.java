/*
 * Builds a DepartureMonitorPresenter from a StationRepository. get() asks
 * stationRepositoryProvider for the repository and passes it to newInstance, which calls the
 * constructor, so each call returns a separate presenter.
 */
package de.belsanex.busguide.departure;

import de.belsanex.busguide.routeselection.search.StationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartureMonitorPresenter_Factory
    implements Factory<DepartureMonitorPresenter> {
  private final Provider<StationRepository> stationRepositoryProvider;

  public DepartureMonitorPresenter_Factory(
      Provider<StationRepository> stationRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  public static DepartureMonitorPresenter_Factory create(
      Provider<StationRepository> stationRepositoryProvider) {
    return new DepartureMonitorPresenter_Factory(stationRepositoryProvider);
  }

  public static DepartureMonitorPresenter newInstance(
      StationRepository stationRepository) {
    return new DepartureMonitorPresenter(stationRepository);
  }

  @Override
  public DepartureMonitorPresenter get() {
    // Unlike the defect presenter factories, the dependency here is a StationRepository from
    // route-selection search, not a DefectDetectorRepository.
    return newInstance(stationRepositoryProvider.get());
  }
}
