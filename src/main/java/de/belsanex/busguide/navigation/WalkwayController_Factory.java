/*
 * Builds a WalkwayController around a RouteController taken from a Provider. get makes a new
 * controller on every call because nothing here caches it, while newInstance lets a caller supply
 * the RouteController directly.
 */
package de.belsanex.busguide.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkwayController_Factory implements Factory<WalkwayController> {
  private final Provider<RouteController> routeControllerProvider;

  public WalkwayController_Factory(Provider<RouteController> routeControllerProvider) {
    this.routeControllerProvider = routeControllerProvider;
  }

  public static WalkwayController_Factory create(Provider<RouteController> routeControllerProvider) {
    return new WalkwayController_Factory(routeControllerProvider);
  }

  public static WalkwayController newInstance(RouteController routeController) {
    return new WalkwayController(routeController);
  }

  @Override
  public WalkwayController get() {
    return newInstance(routeControllerProvider.get());
  }
}
