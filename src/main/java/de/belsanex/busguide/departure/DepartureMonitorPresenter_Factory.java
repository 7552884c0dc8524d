package de.belsanex.busguide.departure;

import de.belsanex.busguide.routeselection.search.StationRepository;

import inject.internal.b_2;

import j.a.a;

/**
 * Builds a DepartureMonitorPresenter from a StationRepository resolved at each call.
 */
public final class DepartureMonitorPresenter_Factory
    implements b_2<DepartureMonitorPresenter> {
  private final a<StationRepository> stationRepositoryProvider;

  public DepartureMonitorPresenter_Factory(
      a<StationRepository> stationRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  public static DepartureMonitorPresenter_Factory create(
      a<StationRepository> stationRepositoryProvider) {
    return new DepartureMonitorPresenter_Factory(stationRepositoryProvider);
  }

  public static DepartureMonitorPresenter newInstance(
      StationRepository stationRepository) {
    return new DepartureMonitorPresenter(stationRepository);
  }

  @Override
  public DepartureMonitorPresenter get() {
    // No instance is kept, so each get() returns a new presenter.
    return newInstance(stationRepositoryProvider.get());
  }
}
