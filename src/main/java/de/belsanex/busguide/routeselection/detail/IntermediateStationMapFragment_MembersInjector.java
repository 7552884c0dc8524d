/*
 * Injects the partial route presenter and the map view extension into an existing
 * IntermediateStationMapFragment. injectMembers fetches one value from each provider and writes it
 * through a static setter. The setters can be used on their own to assign one field.
 */
package de.belsanex.busguide.routeselection.detail;

import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.routeselection.detail.v2map.PartialRoutePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntermediateStationMapFragment_MembersInjector implements MembersInjector<IntermediateStationMapFragment> {
  /**
   * Supplies the PartialRoutePresenter that ends up in the fragment's mapPresenter field.
   */
  private final Provider<PartialRoutePresenter> mapPresenterProvider;

  private final Provider<MapViewExtension> mapViewExtensionProvider;

  public IntermediateStationMapFragment_MembersInjector(
      Provider<PartialRoutePresenter> mapPresenterProvider,
      Provider<MapViewExtension> mapViewExtensionProvider) {
    this.mapPresenterProvider = mapPresenterProvider;
    this.mapViewExtensionProvider = mapViewExtensionProvider;
  }

  @Override
  public void injectMembers(IntermediateStationMapFragment instance) {
    // The presenter is assigned before the map view extension. If the second provider throws, only
    // mapPresenter has been set.
    injectMapPresenter(instance, mapPresenterProvider.get());
    injectMapViewExtension(instance, mapViewExtensionProvider.get());
  }

  public static MembersInjector<IntermediateStationMapFragment> create(
      Provider<PartialRoutePresenter> mapPresenterProvider,
      Provider<MapViewExtension> mapViewExtensionProvider) {
    return new IntermediateStationMapFragment_MembersInjector(mapPresenterProvider, mapViewExtensionProvider);
  }

  public static void injectMapPresenter(IntermediateStationMapFragment instance,
      PartialRoutePresenter mapPresenter) {
    // Plain field assignment; no check is made on the value, so whatever the provider returned is
    // stored as is.
    instance.mapPresenter = mapPresenter;
  }

  public static void injectMapViewExtension(IntermediateStationMapFragment instance,
      MapViewExtension mapViewExtension) {
    instance.mapViewExtension = mapViewExtension;
  }
}
