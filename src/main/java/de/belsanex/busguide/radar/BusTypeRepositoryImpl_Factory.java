/*
 * Builds BusTypeRepositoryImpl instances by calling its constructor with a BusTypeApi and a
 * SchedulerProvider. Each get reads both providers and passes the values to newInstance, so every
 * call yields a new repository object; nothing is cached here.
 */
package de.belsanex.busguide.radar;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusTypeRepositoryImpl_Factory implements Factory<BusTypeRepositoryImpl> {
  private final Provider<BusTypeApi> busTypeApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public BusTypeRepositoryImpl_Factory(Provider<BusTypeApi> busTypeApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.busTypeApiProvider = busTypeApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static BusTypeRepositoryImpl_Factory create(Provider<BusTypeApi> busTypeApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new BusTypeRepositoryImpl_Factory(busTypeApiProvider, schedulerProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build a repository without going through
   * providers.
   */
  public static BusTypeRepositoryImpl newInstance(BusTypeApi busTypeApi,
      SchedulerProvider schedulerProvider) {
    return new BusTypeRepositoryImpl(busTypeApi, schedulerProvider);
  }

  @Override
  public BusTypeRepositoryImpl get() {
    return newInstance(busTypeApiProvider.get(), schedulerProvider.get());
  }
}
