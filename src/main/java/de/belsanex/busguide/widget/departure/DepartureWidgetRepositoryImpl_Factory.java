/*
 * Builds DepartureWidgetRepositoryImpl for Dagger from a StationRepository and a
 * DepartureRepository, both taken from Providers fixed at construction. The create() method and
 * the public constructor give the same factory. get() resolves the station repository first and
 * the departure repository second, then hands both to newInstance, which runs the implementation's
 * constructor.
 */
package de.belsanex.busguide.widget.departure;

import de.belsanex.busguide.departure.DepartureRepository;
import de.belsanex.busguide.routeselection.search.StationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartureWidgetRepositoryImpl_Factory implements Factory<DepartureWidgetRepositoryImpl> {
  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<DepartureRepository> departureRepositoryProvider;

  public DepartureWidgetRepositoryImpl_Factory(Provider<StationRepository> stationRepositoryProvider,
      Provider<DepartureRepository> departureRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.departureRepositoryProvider = departureRepositoryProvider;
  }

  public static DepartureWidgetRepositoryImpl_Factory create(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<DepartureRepository> departureRepositoryProvider) {
    return new DepartureWidgetRepositoryImpl_Factory(stationRepositoryProvider, departureRepositoryProvider);
  }

  public static DepartureWidgetRepositoryImpl newInstance(
      StationRepository stationRepository, DepartureRepository departureRepository) {
    return new DepartureWidgetRepositoryImpl(stationRepository, departureRepository);
  }

  @Override
  public DepartureWidgetRepositoryImpl get() {
    // Each call yields a new implementation object, since this factory stores no result.
    return newInstance(stationRepositoryProvider.get(), departureRepositoryProvider.get());
  }
}
