/*
 * Supplies RouteController instances for Dagger by pulling a Resources and a NavigationRepository
 * from their providers on each get call, so every call builds a new controller.
 */
package de.belsanex.busguide.navigation;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteController_Factory implements Factory<RouteController> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  public RouteController_Factory(Provider<Resources> resourcesProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  public static RouteController_Factory create(Provider<Resources> resourcesProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    return new RouteController_Factory(resourcesProvider, navigationRepositoryProvider);
  }

  /**
   * Builds a controller directly from ready values, without going through the providers.
   */
  public static RouteController newInstance(Resources resources,
      NavigationRepository navigationRepository) {
    return new RouteController(resources, navigationRepository);
  }

  @Override
  public RouteController get() {
    return newInstance(resourcesProvider.get(), navigationRepositoryProvider.get());
  }
}
