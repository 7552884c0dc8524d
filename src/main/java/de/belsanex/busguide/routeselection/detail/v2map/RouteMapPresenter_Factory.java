/*
 * Builds RouteMapPresenter objects from a TripRepository, a RouteRepository, a
 * RouteDetailRepository and a DrawHelperProvider. get() resolves all four providers and constructs
 * a new presenter each time, and newInstance does the same with values the caller already has. The
 * constructor stores the four providers without reading them.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.search.v3.TripRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteMapPresenter_Factory implements Factory<RouteMapPresenter> {
  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<RouteDetailRepository> detailRepositoryProvider;

  /**
   * Holds a Provider of DrawHelperProvider, a type whose factory, DrawHelperProvider_Factory, is
   * also in this package.
   */
  private final Provider<DrawHelperProvider> drawHelperProvider;

  public RouteMapPresenter_Factory(Provider<TripRepository> tripRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<RouteDetailRepository> detailRepositoryProvider,
      Provider<DrawHelperProvider> drawHelperProvider) {
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.detailRepositoryProvider = detailRepositoryProvider;
    this.drawHelperProvider = drawHelperProvider;
  }

  @Override
  public RouteMapPresenter get() {
    // Providers are asked in argument order: trip, route, detail, then draw helper. If one throws,
    // the later ones are not called and no presenter is created.
    return new RouteMapPresenter(tripRepositoryProvider.get(), routeRepositoryProvider.get(), detailRepositoryProvider.get(), drawHelperProvider.get());
  }

  public static RouteMapPresenter_Factory create(Provider<TripRepository> tripRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<RouteDetailRepository> detailRepositoryProvider,
      Provider<DrawHelperProvider> drawHelperProvider) {
    return new RouteMapPresenter_Factory(tripRepositoryProvider, routeRepositoryProvider, detailRepositoryProvider, drawHelperProvider);
  }

  public static RouteMapPresenter newInstance(TripRepository tripRepository,
      RouteRepository routeRepository, RouteDetailRepository detailRepository,
      DrawHelperProvider drawHelperProvider) {
    return new RouteMapPresenter(tripRepository, routeRepository, detailRepository, drawHelperProvider);
  }
}
