/*
 * Fills the twelve dependency fields of a RouteFragment that already exists by pulling one object
 * from each stored Provider and writing it straight into the fragment. A caller builds the
 * injector once through create or the constructor, with one Provider per field, and then calls
 * injectMembers on each fragment instance. The static inject methods can also be called alone to
 * set a single field. Nothing is cached here, so each injectMembers call asks every Provider
 * again, and whether that yields a shared object or a new one depends on how each Provider is
 * bound.
 */
package de.belsanex.busguide.navigation;

import de.belsanex.busguide.busaccess.BusServicePresenter;
import de.belsanex.busguide.busaccess.error.DefaultBusErrorPresenter;
import de.belsanex.busguide.core.appnavigation.AppNavigator;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.route.OriginalResponseRepository;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.utils.TtsPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for RouteFragment: field injection into an object
 * that this code does not construct, so the fragment must exist before injectMembers is called.
 */
public final class RouteFragment_MembersInjector implements MembersInjector<RouteFragment> {
  /**
   * There is one Provider per injected field, each final and set only in the constructor, so an
   * injector's sources never change after construction.
   */
  private final Provider<BusNotificationPresenter> busNotificationPresenterProvider;

  private final Provider<BusServicePresenter> busServicePresenterProvider;

  private final Provider<DefaultBusErrorPresenter> busErrorPresenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<WalkwayNavigationPresenter> walkwayNavigationPresenterProvider;

  private final Provider<TtsPreferences> ttsPreferencesProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  private final Provider<RouteDetailRepository> detailRepositoryProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<OriginalResponseRepository> originalResponseRepositoryProvider;

  private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

  /**
   * Stores the Providers without calling any of them. Mixing up two arguments fails to compile
   * because every Provider here has a distinct type parameter. A null Provider is not rejected
   * here and only fails with a NullPointerException later, when injectMembers calls its get.
   */
  public RouteFragment_MembersInjector(Provider<BusNotificationPresenter> busNotificationPresenterProvider, Provider<BusServicePresenter> busServicePresenterProvider, Provider<DefaultBusErrorPresenter> busErrorPresenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider, Provider<WalkwayNavigationPresenter> walkwayNavigationPresenterProvider, Provider<TtsPreferences> ttsPreferencesProvider, Provider<NavigationRepository> navigationRepositoryProvider, Provider<RouteDetailRepository> detailRepositoryProvider, Provider<AppNavigator> appNavigatorProvider, Provider<RouteRepository> routeRepositoryProvider, Provider<OriginalResponseRepository> originalResponseRepositoryProvider, Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    this.busNotificationPresenterProvider = busNotificationPresenterProvider;
    this.busServicePresenterProvider = busServicePresenterProvider;
    this.busErrorPresenterProvider = busErrorPresenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.walkwayNavigationPresenterProvider = walkwayNavigationPresenterProvider;
    this.ttsPreferencesProvider = ttsPreferencesProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.detailRepositoryProvider = detailRepositoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.originalResponseRepositoryProvider = originalResponseRepositoryProvider;
    this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
  }

  /**
   * Does the same as the constructor but returns the injector typed as the MembersInjector
   * interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<RouteFragment> create(Provider<BusNotificationPresenter> busNotificationPresenterProvider, Provider<BusServicePresenter> busServicePresenterProvider, Provider<DefaultBusErrorPresenter> busErrorPresenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider, Provider<WalkwayNavigationPresenter> walkwayNavigationPresenterProvider, Provider<TtsPreferences> ttsPreferencesProvider, Provider<NavigationRepository> navigationRepositoryProvider, Provider<RouteDetailRepository> detailRepositoryProvider, Provider<AppNavigator> appNavigatorProvider, Provider<RouteRepository> routeRepositoryProvider, Provider<OriginalResponseRepository> originalResponseRepositoryProvider, Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    return new RouteFragment_MembersInjector(busNotificationPresenterProvider, busServicePresenterProvider, busErrorPresenterProvider, errorPresenterProvider, walkwayNavigationPresenterProvider, ttsPreferencesProvider, navigationRepositoryProvider, detailRepositoryProvider, appNavigatorProvider, routeRepositoryProvider, originalResponseRepositoryProvider, htmlViewRepositoryProvider);
  }

  /**
   * Calls get on each Provider in field-declaration order and hands each result to the matching
   * static setter. If one get throws, the fields before it stay set and the later ones keep
   * whatever they held, leaving the fragment partly injected. A null instance fails with a
   * NullPointerException in the first setter, but only after the first Provider's get has already
   * run.
   */
  @Override
  public void injectMembers(RouteFragment instance) {
    injectBusNotificationPresenter(instance, busNotificationPresenterProvider.get());
    injectBusServicePresenter(instance, busServicePresenterProvider.get());
    injectBusErrorPresenter(instance, busErrorPresenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectWalkwayNavigationPresenter(instance, walkwayNavigationPresenterProvider.get());
    injectTtsPreferences(instance, ttsPreferencesProvider.get());
    injectNavigationRepository(instance, navigationRepositoryProvider.get());
    injectDetailRepository(instance, detailRepositoryProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectRouteRepository(instance, routeRepositoryProvider.get());
    injectOriginalResponseRepository(instance, originalResponseRepositoryProvider.get());
    injectHtmlViewRepository(instance, htmlViewRepositoryProvider.get());
  }

  /**
   * Each static setter assigns the given object directly to the fragment field of the same name,
   * so that field must not be private and must be visible from this package. There is no null
   * check, so passing null clears the field.
   */
  public static void injectBusNotificationPresenter(RouteFragment instance,
      BusNotificationPresenter busNotificationPresenter) {
    instance.busNotificationPresenter = busNotificationPresenter;
  }

  public static void injectBusServicePresenter(RouteFragment instance,
      BusServicePresenter busServicePresenter) {
    instance.busServicePresenter = busServicePresenter;
  }

  public static void injectBusErrorPresenter(RouteFragment instance,
      DefaultBusErrorPresenter busErrorPresenter) {
    instance.busErrorPresenter = busErrorPresenter;
  }

  public static void injectErrorPresenter(RouteFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectWalkwayNavigationPresenter(RouteFragment instance,
      WalkwayNavigationPresenter walkwayNavigationPresenter) {
    instance.walkwayNavigationPresenter = walkwayNavigationPresenter;
  }

  public static void injectTtsPreferences(RouteFragment instance, TtsPreferences ttsPreferences) {
    instance.ttsPreferences = ttsPreferences;
  }

  public static void injectNavigationRepository(RouteFragment instance,
      NavigationRepository navigationRepository) {
    instance.navigationRepository = navigationRepository;
  }

  public static void injectDetailRepository(RouteFragment instance,
      RouteDetailRepository detailRepository) {
    instance.detailRepository = detailRepository;
  }

  public static void injectAppNavigator(RouteFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectRouteRepository(RouteFragment instance,
      RouteRepository routeRepository) {
    instance.routeRepository = routeRepository;
  }

  public static void injectOriginalResponseRepository(RouteFragment instance,
      OriginalResponseRepository originalResponseRepository) {
    instance.originalResponseRepository = originalResponseRepository;
  }

  public static void injectHtmlViewRepository(RouteFragment instance,
      HtmlViewRepository htmlViewRepository) {
    instance.htmlViewRepository = htmlViewRepository;
  }
}
