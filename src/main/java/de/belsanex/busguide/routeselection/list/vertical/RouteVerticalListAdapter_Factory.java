/*
 * Builds RouteVerticalListAdapter objects for Dagger, giving each the CurrentTimeRepository
 * returned by its provider.
 */
package de.belsanex.busguide.routeselection.list.vertical;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteVerticalListAdapter_Factory implements Factory<RouteVerticalListAdapter> {
  private final Provider<CurrentTimeRepository> timeRepositoryProvider;

  public RouteVerticalListAdapter_Factory(
      Provider<CurrentTimeRepository> timeRepositoryProvider) {
    this.timeRepositoryProvider = timeRepositoryProvider;
  }

  @Override
  public RouteVerticalListAdapter get() {
    // A new adapter is built on every get; adapters share one time repository only if the provider
    // returns the same object each time.
    return newInstance(timeRepositoryProvider.get());
  }

  public static RouteVerticalListAdapter_Factory create(
      Provider<CurrentTimeRepository> timeRepositoryProvider) {
    return new RouteVerticalListAdapter_Factory(timeRepositoryProvider);
  }

  public static RouteVerticalListAdapter newInstance(CurrentTimeRepository timeRepository) {
    return new RouteVerticalListAdapter(timeRepository);
  }
}
