/*
 * Builds RouteDetailRepositoryImpl objects, each wrapping a RouteRepository that get() takes from
 * the stored provider or that newInstance receives directly.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import de.belsanex.busguide.routeselection.route.RouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteDetailRepositoryImpl_Factory implements Factory<RouteDetailRepositoryImpl> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  public RouteDetailRepositoryImpl_Factory(Provider<RouteRepository> routeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public RouteDetailRepositoryImpl get() {
    // Constructs a new repository on every call and requests one RouteRepository for each object
    // built.
    return new RouteDetailRepositoryImpl(routeRepositoryProvider.get());
  }

  public static RouteDetailRepositoryImpl_Factory create(
      Provider<RouteRepository> routeRepositoryProvider) {
    return new RouteDetailRepositoryImpl_Factory(routeRepositoryProvider);
  }

  /**
   * Needs no provider; the given RouteRepository goes straight to the constructor.
   */
  public static RouteDetailRepositoryImpl newInstance(RouteRepository routeRepository) {
    return new RouteDetailRepositoryImpl(routeRepository);
  }
}
