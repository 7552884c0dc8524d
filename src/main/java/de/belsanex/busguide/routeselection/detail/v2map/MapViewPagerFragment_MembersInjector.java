/*
 * Supplies the seven dependencies of a MapViewPagerFragment, among them a RouteMapPresenter and a
 * RatingPresenter. injectMembers resolves every provider once per call and writes the results into
 * the fragment's fields. The static inject methods each set one field from a value the caller
 * supplies. The providers are captured at construction and never replaced, so the same injector
 * can be applied to many fragments.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import de.belsanex.busguide.core.appnavigation.AppNavigator;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.rater.RatingPresenter;
import de.belsanex.busguide.routeselection.route.RouteRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapViewPagerFragment_MembersInjector implements MembersInjector<MapViewPagerFragment> {
  /**
   * Providers, not instances, are kept so that each injectMembers call obtains its objects when it
   * runs rather than when the injector was built.
   */
  private final Provider<RouteMapPresenter> mapPresenterProvider;

  private final Provider<RatingPresenter> ratingPresenterProvider;

  private final Provider<MapViewExtension> mapViewExtensionProvider;

  private final Provider<FabricPresenter> fabricProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  /**
   * Only stores references, so constructing the injector calls no provider and cannot fail on an
   * unavailable dependency.
   */
  public MapViewPagerFragment_MembersInjector(Provider<RouteMapPresenter> mapPresenterProvider,
      Provider<RatingPresenter> ratingPresenterProvider,
      Provider<MapViewExtension> mapViewExtensionProvider,
      Provider<FabricPresenter> fabricProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<RouteRepository> routeRepositoryProvider) {
    this.mapPresenterProvider = mapPresenterProvider;
    this.ratingPresenterProvider = ratingPresenterProvider;
    this.mapViewExtensionProvider = mapViewExtensionProvider;
    this.fabricProvider = fabricProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  /**
   * Fields are written in declaration order, mapPresenter first and routeRepository last. An
   * exception from one provider leaves every later field untouched, while the earlier ones are
   * already replaced.
   */
  public void injectMembers(MapViewPagerFragment instance) {
    instance.mapPresenter = mapPresenterProvider.get();
    instance.ratingPresenter = ratingPresenterProvider.get();
    instance.mapViewExtension = mapViewExtensionProvider.get();
    instance.fabric = fabricProvider.get();
    instance.navigationRepository = navigationRepositoryProvider.get();
    instance.appNavigator = appNavigatorProvider.get();
    instance.routeRepository = routeRepositoryProvider.get();
  }

  /**
   * Static equivalent of the constructor; it passes the seven providers through in the same order.
   */
  public static MembersInjector<MapViewPagerFragment> create(
      Provider<RouteMapPresenter> mapPresenterProvider,
      Provider<RatingPresenter> ratingPresenterProvider,
      Provider<MapViewExtension> mapViewExtensionProvider,
      Provider<FabricPresenter> fabricProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<RouteRepository> routeRepositoryProvider) {
    return new MapViewPagerFragment_MembersInjector(mapPresenterProvider, ratingPresenterProvider, mapViewExtensionProvider, fabricProvider, navigationRepositoryProvider, appNavigatorProvider, routeRepositoryProvider);
  }

  /**
   * The static inject methods write a single field with the given argument and no provider. A null
   * argument is stored as it is, which leaves that dependency unset on the fragment.
   */
  public static void injectAppNavigator(MapViewPagerFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectFabric(MapViewPagerFragment instance, FabricPresenter fabric) {
    instance.fabric = fabric;
  }

  public static void injectMapPresenter(MapViewPagerFragment instance,
      RouteMapPresenter mapPresenter) {
    instance.mapPresenter = mapPresenter;
  }

  public static void injectMapViewExtension(MapViewPagerFragment instance,
      MapViewExtension mapViewExtension) {
    instance.mapViewExtension = mapViewExtension;
  }

  public static void injectNavigationRepository(MapViewPagerFragment instance,
      NavigationRepository navigationRepository) {
    instance.navigationRepository = navigationRepository;
  }

  public static void injectRatingPresenter(MapViewPagerFragment instance,
      RatingPresenter ratingPresenter) {
    instance.ratingPresenter = ratingPresenter;
  }

  /**
   * routeRepository is the last field injectMembers fills, so setting it by hand afterwards
   * overrides the provided value without touching the other six.
   */
  public static void injectRouteRepository(MapViewPagerFragment instance,
      RouteRepository routeRepository) {
    instance.routeRepository = routeRepository;
  }
}
