/*
 * Supplies the seven dependencies of a MapViewPagerListFragment. These mix map-side types such as
 * RouteDetailRepository and RouteMapPresenter with PartialRouteListAdapter, HtmlViewRepository and
 * OriginalResponseRepository. injectMembers calls every stored provider once and assigns the
 * results to the fragment's fields. The static inject methods assign a single field from a
 * caller-supplied value. The providers are set at construction and only read later.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import de.belsanex.busguide.core.appnavigation.AppNavigator;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.routeselection.detail.PartialRouteListAdapter;
import de.belsanex.busguide.routeselection.route.OriginalResponseRepository;
import de.belsanex.busguide.routeselection.route.RouteRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapViewPagerListFragment_MembersInjector implements MembersInjector<MapViewPagerListFragment> {
  /**
   * Each provider is read once per injectMembers call; whether two fragments receive the same
   * object depends on how the provider was bound, not on this class.
   */
  private final Provider<RouteDetailRepository> detailRepositoryProvider;

  private final Provider<RouteMapPresenter> mapPresenterProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<PartialRouteListAdapter> listAdapterProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<OriginalResponseRepository> originalResponseRepositoryProvider;

  private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

  /**
   * The parameter order here starts with the detail repository and differs from
   * MapViewPagerFragment_MembersInjector, so code that builds these injectors must follow each
   * constructor's own order.
   */
  public MapViewPagerListFragment_MembersInjector(
      Provider<RouteDetailRepository> detailRepositoryProvider,
      Provider<RouteMapPresenter> mapPresenterProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<PartialRouteListAdapter> listAdapterProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<OriginalResponseRepository> originalResponseRepositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    this.detailRepositoryProvider = detailRepositoryProvider;
    this.mapPresenterProvider = mapPresenterProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.listAdapterProvider = listAdapterProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.originalResponseRepositoryProvider = originalResponseRepositoryProvider;
    this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
  }

  /**
   * Assignment follows the constructor order, so a provider that throws partway leaves the
   * fragment with only the earlier fields replaced. Otherwise each of the seven fields receives
   * exactly one get() result per call.
   */
  public void injectMembers(MapViewPagerListFragment instance) {
    instance.detailRepository = detailRepositoryProvider.get();
    instance.mapPresenter = mapPresenterProvider.get();
    instance.appNavigator = appNavigatorProvider.get();
    instance.listAdapter = listAdapterProvider.get();
    instance.routeRepository = routeRepositoryProvider.get();
    instance.originalResponseRepository = originalResponseRepositoryProvider.get();
    instance.htmlViewRepository = htmlViewRepositoryProvider.get();
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers reach injectMembers
   * through it, while the single-field setters are reached as statics on this class.
   */
  public static MembersInjector<MapViewPagerListFragment> create(
      Provider<RouteDetailRepository> detailRepositoryProvider,
      Provider<RouteMapPresenter> mapPresenterProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<PartialRouteListAdapter> listAdapterProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<OriginalResponseRepository> originalResponseRepositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    return new MapViewPagerListFragment_MembersInjector(detailRepositoryProvider, mapPresenterProvider, appNavigatorProvider, listAdapterProvider, routeRepositoryProvider, originalResponseRepositoryProvider, htmlViewRepositoryProvider);
  }

  /**
   * Static setters like this one touch a single field and ignore the stored providers. They store
   * any value passed, null included, and a later injectMembers call would overwrite it again.
   */
  public static void injectAppNavigator(MapViewPagerListFragment instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectDetailRepository(MapViewPagerListFragment instance,
      RouteDetailRepository detailRepository) {
    instance.detailRepository = detailRepository;
  }

  public static void injectHtmlViewRepository(MapViewPagerListFragment instance,
      HtmlViewRepository htmlViewRepository) {
    instance.htmlViewRepository = htmlViewRepository;
  }

  public static void injectListAdapter(MapViewPagerListFragment instance,
      PartialRouteListAdapter listAdapter) {
    instance.listAdapter = listAdapter;
  }

  public static void injectMapPresenter(MapViewPagerListFragment instance,
      RouteMapPresenter mapPresenter) {
    instance.mapPresenter = mapPresenter;
  }

  /**
   * The field type comes from the route package rather than this one, so renaming or moving
   * OriginalResponseRepository must be matched here and in the fragment.
   */
  public static void injectOriginalResponseRepository(MapViewPagerListFragment instance,
      OriginalResponseRepository originalResponseRepository) {
    instance.originalResponseRepository = originalResponseRepository;
  }

  public static void injectRouteRepository(MapViewPagerListFragment instance,
      RouteRepository routeRepository) {
    instance.routeRepository = routeRepository;
  }
}
