/*
 * Supplies a RouteDetailFragment with its dependencies. injectMembers takes one object from each
 * stored javax.inject provider and writes it straight into the fragment's matching field. The
 * static inject methods let a caller set a single field with an object it already holds. The
 * providers are fixed at construction, through the constructor or create, and are only read
 * afterwards, so one injector can fill any number of fragments. Nothing is read back or checked
 * here; the fragment gets whatever each provider returns.
 */
package de.belsanex.busguide.routeselection.detail.v1list;

import de.belsanex.busguide.core.appnavigation.AppNavigator;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.routeselection.detail.PartialRouteListAdapter;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.route.OriginalResponseRepository;
import de.belsanex.busguide.routeselection.route.RouteRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the eight injectable fields of a RouteDetailFragment from providers held here; the
 * fragment's fields must stay non-private and keep these names and types, or the assignments below
 * no longer compile.
 */
public final class RouteDetailFragment_MembersInjector implements MembersInjector<RouteDetailFragment> {
  /**
   * Providers are kept instead of objects, so each injectMembers call asks for its dependency at
   * that moment; the provider, not this class, decides whether that is a new or a shared instance.
   */
  private final Provider<FabricPresenter> fabricProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  private final Provider<RouteDetailRepository> detailRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<OriginalResponseRepository> originalResponseRepositoryProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<PartialRouteListAdapter> listAdapterProvider;

  private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is created until injectMembers
   * runs; a null provider is accepted here and fails only when its get() is reached.
   */
  public RouteDetailFragment_MembersInjector(Provider<FabricPresenter> fabricProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<RouteDetailRepository> detailRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<OriginalResponseRepository> originalResponseRepositoryProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<PartialRouteListAdapter> listAdapterProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    this.fabricProvider = fabricProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.detailRepositoryProvider = detailRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.originalResponseRepositoryProvider = originalResponseRepositoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.listAdapterProvider = listAdapterProvider;
    this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
  }

  /**
   * Fields are assigned in a fixed order, fabric first and htmlViewRepository last. If a provider
   * throws, the fields before it are already replaced and the rest keep their previous values. A
   * null instance fails with NullPointerException on the first assignment, after
   * fabricProvider.get() has already run, because Java evaluates the right-hand side before it
   * checks the target.
   */
  public void injectMembers(RouteDetailFragment instance) {
    instance.fabric = fabricProvider.get();
    instance.navigationRepository = navigationRepositoryProvider.get();
    // detailRepository is typed by the v2map package's RouteDetailRepository, so this list
    // fragment uses the same repository type as the map-based fragments.
    instance.detailRepository = detailRepositoryProvider.get();
    instance.routeRepository = routeRepositoryProvider.get();
    instance.originalResponseRepository = originalResponseRepositoryProvider.get();
    instance.appNavigator = appNavigatorProvider.get();
    instance.listAdapter = listAdapterProvider.get();
    instance.htmlViewRepository = htmlViewRepositoryProvider.get();
  }

  /**
   * Returns a new injector over the same eight providers; the parameter order must match the
   * constructor, since several parameters could be swapped without a type error only if their
   * types matched, which here they do not.
   */
  public static MembersInjector<RouteDetailFragment> create(Provider<FabricPresenter> fabricProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<RouteDetailRepository> detailRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<OriginalResponseRepository> originalResponseRepositoryProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<PartialRouteListAdapter> listAdapterProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    return new RouteDetailFragment_MembersInjector(fabricProvider, navigationRepositoryProvider, detailRepositoryProvider, routeRepositoryProvider, originalResponseRepositoryProvider, appNavigatorProvider, listAdapterProvider, htmlViewRepositoryProvider);
  }

  /**
   * Each static inject method sets one field from an argument the caller supplies and never
   * touches the providers. The value is stored as given, null included, so calling one after
   * injectMembers replaces only that field.
   */
  public static void injectAppNavigator(RouteDetailFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectDetailRepository(RouteDetailFragment instance,
      RouteDetailRepository detailRepository) {
    instance.detailRepository = detailRepository;
  }

  public static void injectFabric(RouteDetailFragment instance, FabricPresenter fabric) {
    instance.fabric = fabric;
  }

  public static void injectHtmlViewRepository(RouteDetailFragment instance,
      HtmlViewRepository htmlViewRepository) {
    instance.htmlViewRepository = htmlViewRepository;
  }

  public static void injectListAdapter(RouteDetailFragment instance,
      PartialRouteListAdapter listAdapter) {
    instance.listAdapter = listAdapter;
  }

  public static void injectNavigationRepository(RouteDetailFragment instance,
      NavigationRepository navigationRepository) {
    instance.navigationRepository = navigationRepository;
  }

  public static void injectOriginalResponseRepository(RouteDetailFragment instance,
      OriginalResponseRepository originalResponseRepository) {
    instance.originalResponseRepository = originalResponseRepository;
  }

  public static void injectRouteRepository(RouteDetailFragment instance,
      RouteRepository routeRepository) {
    instance.routeRepository = routeRepository;
  }
}
