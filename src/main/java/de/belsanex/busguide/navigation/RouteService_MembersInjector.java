/*
 * Sets the ten dependency fields of an existing RouteService from stored Providers, in the same
 * way as the other members injectors in this package. Nine fields receive a concrete object
 * fetched eagerly during injectMembers. The MockLocationProvider field instead receives a Dagger
 * Lazy wrapper, so no MockLocationProvider is built until the service first calls get on it. Build
 * the injector once through create or the constructor, then call injectMembers for each service
 * instance.
 */
package de.belsanex.busguide.navigation;

import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepository;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.utils.TtsPreferences;

import dagger.MembersInjector;

import app.location.LocationSource;

import dagger.Lazy;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RouteService_MembersInjector implements MembersInjector<RouteService> {
  private final Provider<BusRepository> repositoryProvider;

  private final Provider<TtsPreferences> ttsPreferencesProvider;

  private final Provider<MatchRouteRepository> matchRouteRepositoryProvider;

  private final Provider<LocationSource> locationRepositoryProvider;

  private final Provider<BusNotificationPresenter> busNotificationPresenterProvider;

  /**
   * This Provider is never called eagerly: injectMembers wraps it with DoubleCheck.lazy instead of
   * calling get.
   */
  private final Provider<MockLocationProvider> mockLocationProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<RouteController> routeControllerProvider;

  private final Provider<WalkwayController> walkwayControllerProvider;

  /**
   * Stores all ten Providers unchanged and calls none of them, so construction cannot fail because
   * of a dependency.
   */
  public RouteService_MembersInjector(Provider<BusRepository> repositoryProvider, Provider<TtsPreferences> ttsPreferencesProvider, Provider<MatchRouteRepository> matchRouteRepositoryProvider, Provider<LocationSource> locationRepositoryProvider, Provider<BusNotificationPresenter> busNotificationPresenterProvider, Provider<MockLocationProvider> mockLocationProvider, Provider<NavigationRepository> navigationRepositoryProvider, Provider<RouteRepository> routeRepositoryProvider, Provider<RouteController> routeControllerProvider, Provider<WalkwayController> walkwayControllerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ttsPreferencesProvider = ttsPreferencesProvider;
    this.matchRouteRepositoryProvider = matchRouteRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.busNotificationPresenterProvider = busNotificationPresenterProvider;
    this.mockLocationProvider = mockLocationProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.routeControllerProvider = routeControllerProvider;
    this.walkwayControllerProvider = walkwayControllerProvider;
  }

  public static MembersInjector<RouteService> create(Provider<BusRepository> repositoryProvider, Provider<TtsPreferences> ttsPreferencesProvider, Provider<MatchRouteRepository> matchRouteRepositoryProvider, Provider<LocationSource> locationRepositoryProvider, Provider<BusNotificationPresenter> busNotificationPresenterProvider, Provider<MockLocationProvider> mockLocationProvider, Provider<NavigationRepository> navigationRepositoryProvider, Provider<RouteRepository> routeRepositoryProvider, Provider<RouteController> routeControllerProvider, Provider<WalkwayController> walkwayControllerProvider) {
    return new RouteService_MembersInjector(repositoryProvider, ttsPreferencesProvider, matchRouteRepositoryProvider, locationRepositoryProvider, busNotificationPresenterProvider, mockLocationProvider, navigationRepositoryProvider, routeRepositoryProvider, routeControllerProvider, walkwayControllerProvider);
  }

  /**
   * Fetches dependencies in field order and assigns each one through its static setter. A get that
   * throws leaves the earlier fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(RouteService instance) {
    injectRepository(instance, repositoryProvider.get());
    injectTtsPreferences(instance, ttsPreferencesProvider.get());
    injectMatchRouteRepository(instance, matchRouteRepositoryProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectBusNotificationPresenter(instance, busNotificationPresenterProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the Provider at most once, on the first get, and
    // then returns that same cached object on every later get. It uses double-checked locking, so
    // concurrent first calls still create only one instance. Each injectMembers call makes a new
    // Lazy, so two services each hold their own cached instance unless the Provider itself returns
    // a shared one.
    injectMockLocationProvider(instance, DoubleCheck.lazy(mockLocationProvider));
    injectNavigationRepository(instance, navigationRepositoryProvider.get());
    injectRouteRepository(instance, routeRepositoryProvider.get());
    injectRouteController(instance, routeControllerProvider.get());
    injectWalkwayController(instance, walkwayControllerProvider.get());
  }

  /**
   * Like the other setters, this one writes straight into a non-private field of the same name
   * with no null check.
   */
  public static void injectRepository(RouteService instance, BusRepository repository) {
    instance.repository = repository;
  }

  public static void injectTtsPreferences(RouteService instance, TtsPreferences ttsPreferences) {
    instance.ttsPreferences = ttsPreferences;
  }

  public static void injectMatchRouteRepository(RouteService instance,
      MatchRouteRepository matchRouteRepository) {
    instance.matchRouteRepository = matchRouteRepository;
  }

  public static void injectLocationRepository(RouteService instance,
      LocationSource locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectBusNotificationPresenter(RouteService instance,
      BusNotificationPresenter busNotificationPresenter) {
    instance.busNotificationPresenter = busNotificationPresenter;
  }

  /**
   * Takes the Lazy rather than the object, so a caller using this setter directly decides when the
   * MockLocationProvider is created, or whether it is created at all.
   */
  public static void injectMockLocationProvider(RouteService instance,
      Lazy<MockLocationProvider> mockLocationProvider) {
    instance.mockLocationProvider = mockLocationProvider;
  }

  public static void injectNavigationRepository(RouteService instance,
      NavigationRepository navigationRepository) {
    instance.navigationRepository = navigationRepository;
  }

  public static void injectRouteRepository(RouteService instance,
      RouteRepository routeRepository) {
    instance.routeRepository = routeRepository;
  }

  public static void injectRouteController(RouteService instance,
      RouteController routeController) {
    instance.routeController = routeController;
  }

  public static void injectWalkwayController(RouteService instance,
      WalkwayController walkwayController) {
    instance.walkwayController = walkwayController;
  }
}
