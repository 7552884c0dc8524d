/*
 * Builds CurrentInfoRepositoryImpl objects from two API services, CurrentInfoApi and
 * CurrentInfoSRSApi, plus a SchedulerProvider. get() resolves them from providers and constructs a
 * new implementation per call, and newInstance does the same with given instances. Its output is
 * what the repository factory in this package takes as input before exposing it as
 * CurrentInfoRepository.
 */
package de.belsanex.busguide.currentinfo;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentInfoRepositoryImpl_Factory implements Factory<CurrentInfoRepositoryImpl> {
  private final Provider<CurrentInfoApi> apiProvider;

  private final Provider<CurrentInfoSRSApi> apiSRSProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CurrentInfoRepositoryImpl_Factory(Provider<CurrentInfoApi> apiProvider,
      Provider<CurrentInfoSRSApi> apiSRSProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.apiSRSProvider = apiSRSProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CurrentInfoRepositoryImpl get() {
    // Argument order is the API, then the SRS API, then the scheduler. A provider that throws
    // halts construction before the later providers run.
    return new CurrentInfoRepositoryImpl(
        apiProvider.get(), apiSRSProvider.get(), schedulerProvider.get());
  }

  public static CurrentInfoRepositoryImpl_Factory create(
      Provider<CurrentInfoApi> apiProvider, Provider<CurrentInfoSRSApi> apiSRSProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CurrentInfoRepositoryImpl_Factory(
        apiProvider, apiSRSProvider, schedulerProvider);
  }

  public static CurrentInfoRepositoryImpl newInstance(
      CurrentInfoApi api, CurrentInfoSRSApi apiSRS, SchedulerProvider schedulerProvider) {
    return new CurrentInfoRepositoryImpl(api, apiSRS, schedulerProvider);
  }
}
