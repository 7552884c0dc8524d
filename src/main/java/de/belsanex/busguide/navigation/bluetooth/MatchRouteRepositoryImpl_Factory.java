package de.belsanex.busguide.navigation.bluetooth;

import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import inject.internal.b_2;

import j.a.a;

/**
 * Builds a MatchRouteRepositoryImpl from four providers. Each get() call makes a new instance; any
 * sharing comes from how the providers passed in are scoped.
 */
public final class MatchRouteRepositoryImpl_Factory implements b_2<MatchRouteRepositoryImpl> {
  private final a<MatchRouteApi> apiProvider;

  private final a<BusRepository> busRepositoryProvider;

  private final a<ConfigRepository> configRepositoryProvider;

  private final a<SchedulerProvider> schedulerProvider;

  public MatchRouteRepositoryImpl_Factory(a<MatchRouteApi> apiProvider,
      a<BusRepository> busRepositoryProvider,
      a<ConfigRepository> configRepositoryProvider,
      a<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.busRepositoryProvider = busRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MatchRouteRepositoryImpl get() {
    // Providers are resolved in constructor-argument order on every call. If the constructor's
    // parameter order changes, this line and newInstance must change with it.
    return newInstance(apiProvider.get(), busRepositoryProvider.get(), configRepositoryProvider.get(), schedulerProvider.get());
  }

  public static MatchRouteRepositoryImpl_Factory create(a<MatchRouteApi> apiProvider,
      a<BusRepository> busRepositoryProvider,
      a<ConfigRepository> configRepositoryProvider,
      a<SchedulerProvider> schedulerProvider) {
    return new MatchRouteRepositoryImpl_Factory(apiProvider, busRepositoryProvider, configRepositoryProvider, schedulerProvider);
  }

  /**
   * Static entry point that skips the providers, so callers can construct the repository directly
   * with ready-made dependencies.
   */
  public static MatchRouteRepositoryImpl newInstance(MatchRouteApi api,
      BusRepository busRepository, ConfigRepository configRepository,
      SchedulerProvider schedulerProvider) {
    return new MatchRouteRepositoryImpl(api, busRepository, configRepository, schedulerProvider);
  }
}
