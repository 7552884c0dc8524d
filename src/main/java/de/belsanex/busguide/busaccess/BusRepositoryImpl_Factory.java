/*
 * Builds BusRepositoryImpl instances from three providers: a BusScanner, a LocationSource and a
 * SchedulerProvider. create() and the constructor only store the providers, and nothing is
 * resolved until get(). get() asks each provider once per call and hands the results to
 * newInstance. Callers that already hold the three dependencies can call newInstance to construct
 * the repository directly.
 */
package de.belsanex.busguide.busaccess;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import app.zalvenia.BusScanner;
import app.location.LocationSource;

import javax.inject.Provider;

public final class BusRepositoryImpl_Factory implements Factory<BusRepositoryImpl> {
  private final Provider<BusScanner> busAccessApiProvider;

  private final Provider<LocationSource> locationRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public BusRepositoryImpl_Factory(Provider<BusScanner> busAccessApiProvider,
      Provider<LocationSource> locationRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.busAccessApiProvider = busAccessApiProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static BusRepositoryImpl_Factory create(Provider<BusScanner> busAccessApiProvider,
      Provider<LocationSource> locationRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new BusRepositoryImpl_Factory(busAccessApiProvider, locationRepositoryProvider, schedulerProvider);
  }

  public static BusRepositoryImpl newInstance(BusScanner busAccessApi,
      LocationSource locationRepository, SchedulerProvider schedulerProvider) {
    return new BusRepositoryImpl(busAccessApi, locationRepository, schedulerProvider);
  }

  @Override public BusRepositoryImpl get() {
    // Each call constructs a new BusRepositoryImpl, but whether its dependencies are shared
    // depends on what the providers return.
    return newInstance(busAccessApiProvider.get(), locationRepositoryProvider.get(), schedulerProvider.get());
  }
}
