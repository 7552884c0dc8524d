/*
 * Builds PartialRoutePresenter objects from the same two inputs as PartialDetailPresenter_Factory:
 * get() draws them from providers, and newInstance takes them directly.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartialRoutePresenter_Factory implements Factory<PartialRoutePresenter> {
  private final Provider<DrawHelperProvider> drawHelperProvider;

  private final Provider<RouteDetailRepository> routeDetailRepositoryProvider;

  public PartialRoutePresenter_Factory(Provider<DrawHelperProvider> drawHelperProvider,
      Provider<RouteDetailRepository> routeDetailRepositoryProvider) {
    this.drawHelperProvider = drawHelperProvider;
    this.routeDetailRepositoryProvider = routeDetailRepositoryProvider;
  }

  @Override
  public PartialRoutePresenter get() {
    // Draws the helper first and the repository second, because arguments evaluate left to right;
    // a new presenter is constructed on every call.
    return new PartialRoutePresenter(drawHelperProvider.get(), routeDetailRepositoryProvider.get());
  }

  public static PartialRoutePresenter_Factory create(
      Provider<DrawHelperProvider> drawHelperProvider,
      Provider<RouteDetailRepository> routeDetailRepositoryProvider) {
    return new PartialRoutePresenter_Factory(drawHelperProvider, routeDetailRepositoryProvider);
  }

  /**
   * Bypasses the providers when the caller already holds both dependencies; the argument order
   * must match the PartialRoutePresenter constructor.
   */
  public static PartialRoutePresenter newInstance(DrawHelperProvider drawHelperProvider,
      RouteDetailRepository routeDetailRepository) {
    return new PartialRoutePresenter(drawHelperProvider, routeDetailRepository);
  }
}
