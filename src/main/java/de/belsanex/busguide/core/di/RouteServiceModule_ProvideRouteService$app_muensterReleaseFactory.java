/*
 * Supplies the RouteService binding by calling
 * RouteServiceModule.provideRouteService$app_muensterRelease, which needs no other bindings. A
 * null return is rejected with NullPointerException before it reaches the caller.
 */
package de.belsanex.busguide.core.di;

import de.belsanex.busguide.navigation.RouteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteServiceModule_ProvideRouteService$app_muensterReleaseFactory implements Factory<RouteService> {
  private final RouteServiceModule module;

  public RouteServiceModule_ProvideRouteService$app_muensterReleaseFactory(
      RouteServiceModule module) {
    this.module = module;
  }

  public static RouteServiceModule_ProvideRouteService$app_muensterReleaseFactory create(
      RouteServiceModule module) {
    return new RouteServiceModule_ProvideRouteService$app_muensterReleaseFactory(module);
  }

  /**
   * Used by get() and callable directly with a module instance; both paths apply the same null
   * check.
   */
  public static RouteService provideRouteService$app_muensterRelease(RouteServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideRouteService$app_muensterRelease());
  }

  @Override
  public RouteService get() {
    return provideRouteService$app_muensterRelease(module);
  }
}
