/*
 * Injects a PartialDetailPresenter and a MapViewExtension into an existing RouteDetailMapFragment.
 * injectMembers reads each provider once and assigns the result through a static setter. The
 * setters can also be called separately.
 */
package de.belsanex.busguide.routeselection.detail;

import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.routeselection.detail.v2map.PartialDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteDetailMapFragment_MembersInjector implements MembersInjector<RouteDetailMapFragment> {
  private final Provider<PartialDetailPresenter> presenterProvider;

  private final Provider<MapViewExtension> mapViewExtensionProvider;

  public RouteDetailMapFragment_MembersInjector(
      Provider<PartialDetailPresenter> presenterProvider,
      Provider<MapViewExtension> mapViewExtensionProvider) {
    this.presenterProvider = presenterProvider;
    this.mapViewExtensionProvider = mapViewExtensionProvider;
  }

  @Override
  public void injectMembers(RouteDetailMapFragment instance) {
    // The presenter is set first. A failure in the second provider leaves mapViewExtension
    // unassigned while presenter is already set.
    injectPresenter(instance, presenterProvider.get());
    injectMapViewExtension(instance, mapViewExtensionProvider.get());
  }

  public static MembersInjector<RouteDetailMapFragment> create(
      Provider<PartialDetailPresenter> presenterProvider,
      Provider<MapViewExtension> mapViewExtensionProvider) {
    return new RouteDetailMapFragment_MembersInjector(presenterProvider, mapViewExtensionProvider);
  }

  public static void injectPresenter(RouteDetailMapFragment instance,
      PartialDetailPresenter presenter) {
    // Writes the field directly, so RouteDetailMapFragment must expose presenter to this package.
    instance.presenter = presenter;
  }

  public static void injectMapViewExtension(RouteDetailMapFragment instance,
      MapViewExtension mapViewExtension) {
    instance.mapViewExtension = mapViewExtension;
  }
}
