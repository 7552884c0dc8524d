/*
 * Maps the RouteOptionRepository interface onto RouteOptionRepositoryImpl. get() takes an
 * implementation from repositoryProvider, passes it through RouteDomainModule, and returns that
 * result after a null check.
 */
package de.belsanex.busguide.routeselection.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteDomainModule_ProvideRouteOptionRepository$app_muensterReleaseFactory implements Factory<RouteOptionRepository> {
  private final RouteDomainModule module;

  private final Provider<RouteOptionRepositoryImpl> repositoryProvider;

  public RouteDomainModule_ProvideRouteOptionRepository$app_muensterReleaseFactory(RouteDomainModule module, Provider<RouteOptionRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RouteOptionRepository get() {
    // The implementation is fetched at call time. For example, two calls to get() consult
    // repositoryProvider twice.
    return provideRouteOptionRepository$app_muensterRelease(module, repositoryProvider.get());
  }

  public static RouteDomainModule_ProvideRouteOptionRepository$app_muensterReleaseFactory create(RouteDomainModule module, Provider<RouteOptionRepositoryImpl> repositoryProvider) {
    return new RouteDomainModule_ProvideRouteOptionRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  public static RouteOptionRepository provideRouteOptionRepository$app_muensterRelease(RouteDomainModule instance, RouteOptionRepositoryImpl repository) {
    // Throws a NullPointerException instead of returning null if the module method yields nothing.
    return Preconditions.checkNotNullFromProvides(instance.provideRouteOptionRepository$app_muensterRelease(repository));
  }
}
