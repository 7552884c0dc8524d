/*
 * Maps the RouteRepository interface onto RouteRepositoryImpl. get() pulls an implementation from
 * repositoryProvider and returns whatever RouteDomainModule's provide method makes of it.
 */
package de.belsanex.busguide.routeselection.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteDomainModule_ProvideRouteRepository$app_muensterReleaseFactory implements Factory<RouteRepository> {
  private final RouteDomainModule module;

  private final Provider<RouteRepositoryImpl> repositoryProvider;

  public RouteDomainModule_ProvideRouteRepository$app_muensterReleaseFactory(RouteDomainModule module, Provider<RouteRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RouteRepository get() {
    // Resolves the implementation lazily, on each get(), so building the factory does not build
    // the repository.
    return provideRouteRepository$app_muensterRelease(module, repositoryProvider.get());
  }

  public static RouteDomainModule_ProvideRouteRepository$app_muensterReleaseFactory create(RouteDomainModule module, Provider<RouteRepositoryImpl> repositoryProvider) {
    return new RouteDomainModule_ProvideRouteRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  public static RouteRepository provideRouteRepository$app_muensterRelease(RouteDomainModule instance, RouteRepositoryImpl repository) {
    // checkNotNullFromProvides makes a null module result fail with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRouteRepository$app_muensterRelease(repository));
  }
}
