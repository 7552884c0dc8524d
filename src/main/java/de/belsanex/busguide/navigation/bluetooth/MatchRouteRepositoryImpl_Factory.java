/*
 * Builds MatchRouteRepositoryImpl instances for Dagger from four providers: the match-route API,
 * the bus repository, the config repository and the scheduler provider. The constructor and create
 * only store the providers. Only get() resolves them, so no dependency is fetched until an
 * instance is requested.
 */
package de.belsanex.busguide.navigation.bluetooth;

import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchRouteRepositoryImpl_Factory implements Factory<MatchRouteRepositoryImpl> {
  private final Provider<MatchRouteApi> apiProvider;

  private final Provider<BusRepository> busRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MatchRouteRepositoryImpl_Factory(Provider<MatchRouteApi> apiProvider,
      Provider<BusRepository> busRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.busRepositoryProvider = busRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MatchRouteRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the providers are asked in constructor
    // order. Each call to get() asks all four again, so whether instances are shared depends on
    // how those providers are bound.
    return newInstance(apiProvider.get(), busRepositoryProvider.get(), configRepositoryProvider.get(), schedulerProvider.get());
  }

  public static MatchRouteRepositoryImpl_Factory create(Provider<MatchRouteApi> apiProvider,
      Provider<BusRepository> busRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MatchRouteRepositoryImpl_Factory(apiProvider, busRepositoryProvider, configRepositoryProvider, schedulerProvider);
  }

  /**
   * Takes ready-made dependencies and calls the constructor directly, without going through any
   * provider.
   */
  public static MatchRouteRepositoryImpl newInstance(MatchRouteApi api,
      BusRepository busRepository, ConfigRepository configRepository,
      SchedulerProvider schedulerProvider) {
    return new MatchRouteRepositoryImpl(api, busRepository, configRepository, schedulerProvider);
  }
}
