/*
 * Binds the MatchRouteRepository interface for Dagger by passing a MatchRouteRepositoryImpl from
 * its provider into NavigationDomain's provideMatchRouteRepository$app_muensterRelease. Callers
 * that ask for the interface get whatever object the module returns for that concrete instance.
 */
package de.belsanex.busguide.navigation.bluetooth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationDomain_ProvideMatchRouteRepository$app_muensterReleaseFactory implements Factory<MatchRouteRepository> {
  private final NavigationDomain module;

  /**
   * Yields the concrete implementation. MatchRouteRepositoryImpl_Factory builds that type from the
   * API, the bus repository, the config repository and the scheduler provider.
   */
  private final Provider<MatchRouteRepositoryImpl> repositoryProvider;

  public NavigationDomain_ProvideMatchRouteRepository$app_muensterReleaseFactory(
      NavigationDomain module, Provider<MatchRouteRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MatchRouteRepository get() {
    return provideMatchRouteRepository$app_muensterRelease(module, repositoryProvider.get());
  }

  public static NavigationDomain_ProvideMatchRouteRepository$app_muensterReleaseFactory create(
      NavigationDomain module, Provider<MatchRouteRepositoryImpl> repositoryProvider) {
    return new NavigationDomain_ProvideMatchRouteRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw a NullPointerException instead of
   * handing null out.
   */
  public static MatchRouteRepository provideMatchRouteRepository$app_muensterRelease(
      NavigationDomain instance, MatchRouteRepositoryImpl repository) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned. This is the same wrapping
    // every module-provided binding here uses.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchRouteRepository$app_muensterRelease(repository));
  }
}
