/*
 * Creates DepartureRepositoryImpl objects for Dagger from three providers: the departure API, the
 * station repository and the scheduler provider. get() resolves all three when it is called and
 * hands them to newInstance, which passes them to the constructor in the same order.
 */
package de.belsanex.busguide.departure;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.search.StationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartureRepositoryImpl_Factory implements Factory<DepartureRepositoryImpl> {
  private final Provider<DepartureApi> apiProvider;

  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DepartureRepositoryImpl_Factory(Provider<DepartureApi> apiProvider,
      Provider<StationRepository> stationRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DepartureRepositoryImpl get() {
    // The providers are asked in argument order on every call, and this factory keeps no
    // repository of its own. Whether a provider returns a shared or a new object depends on how it
    // was bound, not on this class.
    return newInstance(apiProvider.get(), stationRepositoryProvider.get(), schedulerProvider.get());
  }

  public static DepartureRepositoryImpl_Factory create(Provider<DepartureApi> apiProvider,
      Provider<StationRepository> stationRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new DepartureRepositoryImpl_Factory(apiProvider, stationRepositoryProvider, schedulerProvider);
  }

  public static DepartureRepositoryImpl newInstance(DepartureApi api, StationRepository stationRepository, SchedulerProvider schedulerProvider) {
    return new DepartureRepositoryImpl(api, stationRepository, schedulerProvider);
  }
}
