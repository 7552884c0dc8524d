/*
 * Fills three fields of an existing WalkwayMapFragment: the walkway map presenter, error presenter
 * and map view extension. The presenter and the error presenter types are shared with the
 * intermediate-station map detail injector, but each injector holds its own providers.
 * injectMembers fetches one value per provider per call and assigns it through the matching static
 * setter.
 */
package de.belsanex.busguide.routeselection.detail;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.map.maplayer.MapViewExtension;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkwayMapFragment_MembersInjector implements MembersInjector<WalkwayMapFragment> {
  /**
   * Read on every injectMembers call. Injecting two fragments gives them the same presenter only
   * if this provider returns a shared one.
   */
  private final Provider<WalkwayMapPresenter> walkwayMapPresenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<MapViewExtension> mapViewExtensionProvider;

  public WalkwayMapFragment_MembersInjector(
      Provider<WalkwayMapPresenter> walkwayMapPresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<MapViewExtension> mapViewExtensionProvider) {
    this.walkwayMapPresenterProvider = walkwayMapPresenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.mapViewExtensionProvider = mapViewExtensionProvider;
  }

  @Override
  public void injectMembers(WalkwayMapFragment instance) {
    // Assignments happen in presenter, error presenter, map view extension order. An exception
    // from a later provider leaves the earlier fields already set.
    injectWalkwayMapPresenter(instance, walkwayMapPresenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectMapViewExtension(instance, mapViewExtensionProvider.get());
  }

  /**
   * Returns the injector under its MembersInjector interface; callers see only injectMembers, not
   * the static setters.
   */
  public static MembersInjector<WalkwayMapFragment> create(
      Provider<WalkwayMapPresenter> walkwayMapPresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<MapViewExtension> mapViewExtensionProvider) {
    return new WalkwayMapFragment_MembersInjector(walkwayMapPresenterProvider, errorPresenterProvider, mapViewExtensionProvider);
  }

  public static void injectWalkwayMapPresenter(WalkwayMapFragment instance,
      WalkwayMapPresenter walkwayMapPresenter) {
    instance.walkwayMapPresenter = walkwayMapPresenter;
  }

  public static void injectErrorPresenter(WalkwayMapFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectMapViewExtension(WalkwayMapFragment instance,
      MapViewExtension mapViewExtension) {
    // Direct assignment, so mapViewExtension has to be accessible from this package.
    instance.mapViewExtension = mapViewExtension;
  }
}
