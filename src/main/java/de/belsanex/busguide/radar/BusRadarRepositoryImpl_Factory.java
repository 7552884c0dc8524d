/*
 * Builds BusRadarRepositoryImpl from the bus repository, the route repository and a
 * SchedulerProvider. The three providers are stored unresolved. get() asks each of them and hands
 * the results to newInstance, which calls the constructor and can also be used directly.
 */
package de.belsanex.busguide.radar;

import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.route.RouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusRadarRepositoryImpl_Factory implements Factory<BusRadarRepositoryImpl> {
  /**
   * BusRepository is also a dependency of MatchRouteRepositoryImpl_Factory, so both repositories
   * draw on the same bound type.
   */
  private final Provider<BusRepository> busRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public BusRadarRepositoryImpl_Factory(Provider<BusRepository> busRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.busRepositoryProvider = busRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BusRadarRepositoryImpl get() {
    // Resolution follows argument order: bus repository, then route repository, then scheduler
    // provider. Each call repeats all three lookups, and an exception from any provider stops
    // construction.
    return newInstance(busRepositoryProvider.get(), routeRepositoryProvider.get(), schedulerProvider.get());
  }

  public static BusRadarRepositoryImpl_Factory create(Provider<BusRepository> busRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new BusRadarRepositoryImpl_Factory(busRepositoryProvider, routeRepositoryProvider, schedulerProvider);
  }

  public static BusRadarRepositoryImpl newInstance(BusRepository busRepository,
      RouteRepository routeRepository, SchedulerProvider schedulerProvider) {
    return new BusRadarRepositoryImpl(busRepository, routeRepository, schedulerProvider);
  }
}
