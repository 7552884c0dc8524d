/*
 * Builds WalkwayMapPresenter from a RouteDetailRepository and an A2bRepository, both read from
 * providers when get() runs. The A2bRepository here is the interface binding supplied through
 * A2bDomainModule's provides method.
 */
package de.belsanex.busguide.routeselection.detail;

import de.belsanex.busguide.routeselection.a2b.A2bRepository;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkwayMapPresenter_Factory implements Factory<WalkwayMapPresenter> {
  private final Provider<RouteDetailRepository> routeDetailRepositoryProvider;

  /**
   * Yields the A2bRepository interface type, not A2bRepositoryImpl.
   */
  private final Provider<A2bRepository> repositoryProvider;

  public WalkwayMapPresenter_Factory(
      Provider<RouteDetailRepository> routeDetailRepositoryProvider,
      Provider<A2bRepository> repositoryProvider) {
    this.routeDetailRepositoryProvider = routeDetailRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WalkwayMapPresenter get() {
    // A new presenter per call. Any sharing of the presenter across fragments has to come from a
    // wrapper around this factory.
    return new WalkwayMapPresenter(routeDetailRepositoryProvider.get(), repositoryProvider.get());
  }

  public static WalkwayMapPresenter_Factory create(
      Provider<RouteDetailRepository> routeDetailRepositoryProvider,
      Provider<A2bRepository> repositoryProvider) {
    return new WalkwayMapPresenter_Factory(routeDetailRepositoryProvider, repositoryProvider);
  }

  /**
   * Takes values directly, with the route detail repository first and the A2b repository second.
   */
  public static WalkwayMapPresenter newInstance(RouteDetailRepository routeDetailRepository,
      A2bRepository repository) {
    return new WalkwayMapPresenter(routeDetailRepository, repository);
  }
}
