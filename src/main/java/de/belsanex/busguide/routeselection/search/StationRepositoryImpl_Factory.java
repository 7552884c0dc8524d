/*
 * Assembles a StationRepositoryImpl from four dependencies: a StationApi, a LocationSource, a
 * StationQueries object and a SchedulerProvider. The constructor and create only keep the
 * providers. get() resolves all four at call time, in field order, and passes them positionally to
 * newInstance, which calls the repository constructor. Because the arguments are positional, the
 * order in newInstance must match the repository constructor's parameter order.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.model.StationQueries;

import dagger.internal.Factory;

import app.location.LocationSource;

import javax.inject.Provider;

public final class StationRepositoryImpl_Factory implements Factory<StationRepositoryImpl> {
  private final Provider<StationApi> apiProvider;

  /**
   * Holds the LocationSource despite the field's repository-style name; it feeds the
   * locationSource constructor argument.
   */
  private final Provider<LocationSource> locationRepositoryProvider;

  private final Provider<StationQueries> stationQueriesProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public StationRepositoryImpl_Factory(Provider<StationApi> apiProvider,
      Provider<LocationSource> locationRepositoryProvider, Provider<StationQueries> stationQueriesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.stationQueriesProvider = stationQueriesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static StationRepositoryImpl_Factory create(Provider<StationApi> apiProvider,
      Provider<LocationSource> locationRepositoryProvider, Provider<StationQueries> stationQueriesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new StationRepositoryImpl_Factory(apiProvider, locationRepositoryProvider, stationQueriesProvider, schedulerProvider);
  }

  public static StationRepositoryImpl newInstance(StationApi api, LocationSource locationSource,
      StationQueries stationQueries, SchedulerProvider schedulerProvider) {
    return new StationRepositoryImpl(api, locationSource, stationQueries, schedulerProvider);
  }

  @Override
  public StationRepositoryImpl get() {
    // The providers are resolved left to right, so an exception from one stops the build before
    // the later providers are asked.
    return newInstance(apiProvider.get(), locationRepositoryProvider.get(), stationQueriesProvider.get(), schedulerProvider.get());
  }
}
