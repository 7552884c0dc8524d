/*
 * Builds PartialDetailPresenter objects from a DrawHelperProvider and a RouteDetailRepository,
 * either through get() with stored providers or through newInstance with ready values.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartialDetailPresenter_Factory implements Factory<PartialDetailPresenter> {
  /**
   * Holds a javax Provider of DrawHelperProvider objects, not a DrawHelperProvider itself; get()
   * unwraps it once for each presenter built.
   */
  private final Provider<DrawHelperProvider> drawHelperProvider;

  private final Provider<RouteDetailRepository> routeDetailRepositoryProvider;

  public PartialDetailPresenter_Factory(Provider<DrawHelperProvider> drawHelperProvider,
      Provider<RouteDetailRepository> routeDetailRepositoryProvider) {
    this.drawHelperProvider = drawHelperProvider;
    this.routeDetailRepositoryProvider = routeDetailRepositoryProvider;
  }

  @Override
  public PartialDetailPresenter get() {
    // No presenter is cached, so two get() calls yield two distinct presenters, each built with
    // whatever the two providers return at that time.
    return new PartialDetailPresenter(drawHelperProvider.get(), routeDetailRepositoryProvider.get());
  }

  public static PartialDetailPresenter_Factory create(
      Provider<DrawHelperProvider> drawHelperProvider,
      Provider<RouteDetailRepository> routeDetailRepositoryProvider) {
    return new PartialDetailPresenter_Factory(drawHelperProvider, routeDetailRepositoryProvider);
  }

  public static PartialDetailPresenter newInstance(DrawHelperProvider drawHelperProvider,
      RouteDetailRepository routeDetailRepository) {
    return new PartialDetailPresenter(drawHelperProvider, routeDetailRepository);
  }
}
