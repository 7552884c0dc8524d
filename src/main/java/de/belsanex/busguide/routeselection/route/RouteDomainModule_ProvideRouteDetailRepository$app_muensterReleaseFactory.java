/*
 * Exposes the RouteDetailRepository interface from the v2map detail package. get() asks
 * repositoryProvider for a RouteDetailRepositoryImpl and lets RouteDomainModule decide which
 * object is published under the interface type.
 */
package de.belsanex.busguide.routeselection.route;

import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteDomainModule_ProvideRouteDetailRepository$app_muensterReleaseFactory implements Factory<RouteDetailRepository> {
  private final RouteDomainModule module;

  /**
   * This provider is typed as the concrete implementation, so some other binding must supply
   * RouteDetailRepositoryImpl before this interface binding can be satisfied.
   */
  private final Provider<RouteDetailRepositoryImpl> repositoryProvider;

  public RouteDomainModule_ProvideRouteDetailRepository$app_muensterReleaseFactory(RouteDomainModule module, Provider<RouteDetailRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RouteDetailRepository get() {
    return provideRouteDetailRepository$app_muensterRelease(module, repositoryProvider.get());
  }

  public static RouteDomainModule_ProvideRouteDetailRepository$app_muensterReleaseFactory create(RouteDomainModule module, Provider<RouteDetailRepositoryImpl> repositoryProvider) {
    return new RouteDomainModule_ProvideRouteDetailRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  public static RouteDetailRepository provideRouteDetailRepository$app_muensterRelease(RouteDomainModule instance, RouteDetailRepositoryImpl repository) {
    // Rejects a null result from the module method with a NullPointerException, so consumers of
    // the interface always receive an object.
    return Preconditions.checkNotNullFromProvides(instance.provideRouteDetailRepository$app_muensterRelease(repository));
  }
}
