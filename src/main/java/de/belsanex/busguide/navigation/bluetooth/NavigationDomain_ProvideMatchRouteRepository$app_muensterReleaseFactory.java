package de.belsanex.busguide.navigation.bluetooth;

import inject.internal.b_2;
import inject.internal.d_2;

import j.a.a;

/**
 * Binds MatchRouteRepository to the value the NavigationDomain module returns for a
 * MatchRouteRepositoryImpl. Callers depend on the interface, and the module decides what is handed
 * out.
 */
public final class NavigationDomain_ProvideMatchRouteRepository$app_muensterReleaseFactory implements b_2<MatchRouteRepository> {
  private final NavigationDomain module;

  private final a<MatchRouteRepositoryImpl> repositoryProvider;

  public NavigationDomain_ProvideMatchRouteRepository$app_muensterReleaseFactory(
      NavigationDomain module, a<MatchRouteRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MatchRouteRepository get() {
    return provideMatchRouteRepository$app_muensterRelease(module, repositoryProvider.get());
  }

  public static NavigationDomain_ProvideMatchRouteRepository$app_muensterReleaseFactory create(
      NavigationDomain module, a<MatchRouteRepositoryImpl> repositoryProvider) {
    return new NavigationDomain_ProvideMatchRouteRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  public static MatchRouteRepository provideMatchRouteRepository$app_muensterRelease(
      NavigationDomain instance, MatchRouteRepositoryImpl repository) {
    // The module's result passes through d_2.d before it is returned. This is the same wrapping
    // every module-provided binding here uses.
    return d_2.d(instance.provideMatchRouteRepository$app_muensterRelease(repository));
  }
}
