/*
 * Fills the ten injectable fields of a BusRadarFragment. These fields hold presenters for bus
 * service, errors, radar, notifications, and BLE and location settings, plus three repositories.
 * The constructor and create only store providers. injectMembers resolves each provider once and
 * writes the value through a static inject method that assigns the field directly. The static
 * methods also let a caller set a single field with a value it already holds.
 */
package de.belsanex.busguide.radar;

import de.belsanex.busaccess.api.update.UpdateRepository;
import de.belsanex.busguide.busaccess.BusServicePresenter;
import de.belsanex.busguide.busaccess.error.DefaultBusErrorPresenter;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.LocationSettingPresenter;
import de.belsanex.busguide.navigation.BusNotificationPresenter;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusRadarFragment_MembersInjector implements MembersInjector<BusRadarFragment> {
  /**
   * Providers are held unresolved, and nothing is looked up until injectMembers runs.
   */
  private final Provider<BusServicePresenter> busServicePresenterProvider;

  /**
   * This provider and errorPresenterProvider supply two distinct types, DefaultBusErrorPresenter
   * and DefaultErrorPresenter, which are written to two separate fields.
   */
  private final Provider<DefaultBusErrorPresenter> busErrorPresenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  /**
   * BusRadarPresenter_Factory builds this presenter from a BusRadarRepository.
   */
  private final Provider<BusRadarPresenter> busRadarPresenterProvider;

  private final Provider<BusNotificationPresenter> busNotificationPresenterProvider;

  /**
   * BleSettingPresenter_Factory builds this presenter type around a LocalBroadcastManager.
   */
  private final Provider<BleSettingPresenter> bleSettingPresenterProvider;

  private final Provider<LocationSettingPresenter> locationSettingPresenterProvider;

  /**
   * RouteDetailRepository comes from the route-selection detail package and UpdateRepository from
   * the busaccess API package, so the fragment draws on types from outside the radar package.
   */
  private final Provider<RouteDetailRepository> routeDetailRepositoryProvider;

  /**
   * This is the interface type that BusTypeDomain_ProvideBusTypeRepositoryFactory supplies.
   */
  private final Provider<BusTypeRepository> busTypeRepositoryProvider;

  private final Provider<UpdateRepository> updateRepositoryProvider;

  /**
   * All ten provider types differ, so passing them out of order fails to compile rather than
   * wiring the wrong field.
   */
  public BusRadarFragment_MembersInjector(Provider<BusServicePresenter> busServicePresenterProvider,
      Provider<DefaultBusErrorPresenter> busErrorPresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<BusRadarPresenter> busRadarPresenterProvider,
      Provider<BusNotificationPresenter> busNotificationPresenterProvider,
      Provider<BleSettingPresenter> bleSettingPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider,
      Provider<RouteDetailRepository> routeDetailRepositoryProvider,
      Provider<BusTypeRepository> busTypeRepositoryProvider,
      Provider<UpdateRepository> updateRepositoryProvider) {
    this.busServicePresenterProvider = busServicePresenterProvider;
    this.busErrorPresenterProvider = busErrorPresenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.busRadarPresenterProvider = busRadarPresenterProvider;
    this.busNotificationPresenterProvider = busNotificationPresenterProvider;
    this.bleSettingPresenterProvider = bleSettingPresenterProvider;
    this.locationSettingPresenterProvider = locationSettingPresenterProvider;
    this.routeDetailRepositoryProvider = routeDetailRepositoryProvider;
    this.busTypeRepositoryProvider = busTypeRepositoryProvider;
    this.updateRepositoryProvider = updateRepositoryProvider;
  }

  @Override
  public void injectMembers(BusRadarFragment instance) {
    // Fields are set in declaration order, and each provider is asked once per call. If a provider
    // throws, the fields before it are already set and those after it stay unchanged. Calling
    // again overwrites every field.
    injectBusServicePresenter(instance, busServicePresenterProvider.get());
    injectBusErrorPresenter(instance, busErrorPresenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectBusRadarPresenter(instance, busRadarPresenterProvider.get());
    injectBusNotificationPresenter(instance, busNotificationPresenterProvider.get());
    injectBleSettingPresenter(instance, bleSettingPresenterProvider.get());
    injectLocationSettingPresenter(instance, locationSettingPresenterProvider.get());
    injectRouteDetailRepository(instance, routeDetailRepositoryProvider.get());
    injectBusTypeRepository(instance, busTypeRepositoryProvider.get());
    injectUpdateRepository(instance, updateRepositoryProvider.get());
  }

  /**
   * Returns a new injector on each call, typed as the MembersInjector interface.
   */
  public static MembersInjector<BusRadarFragment> create(
      Provider<BusServicePresenter> busServicePresenterProvider,
      Provider<DefaultBusErrorPresenter> busErrorPresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<BusRadarPresenter> busRadarPresenterProvider,
      Provider<BusNotificationPresenter> busNotificationPresenterProvider,
      Provider<BleSettingPresenter> bleSettingPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider,
      Provider<RouteDetailRepository> routeDetailRepositoryProvider,
      Provider<BusTypeRepository> busTypeRepositoryProvider,
      Provider<UpdateRepository> updateRepositoryProvider) {
    return new BusRadarFragment_MembersInjector(busServicePresenterProvider, busErrorPresenterProvider, errorPresenterProvider, busRadarPresenterProvider, busNotificationPresenterProvider, bleSettingPresenterProvider, locationSettingPresenterProvider, routeDetailRepositoryProvider, busTypeRepositoryProvider, updateRepositoryProvider);
  }

  /**
   * Each static inject method assigns one field directly with no null check. The fragment's fields
   * must therefore stay visible from this package, and a null argument is stored as it is.
   */
  public static void injectBusServicePresenter(BusRadarFragment instance,
      BusServicePresenter busServicePresenter) {
    instance.busServicePresenter = busServicePresenter;
  }

  public static void injectBusErrorPresenter(BusRadarFragment instance,
      DefaultBusErrorPresenter busErrorPresenter) {
    instance.busErrorPresenter = busErrorPresenter;
  }

  public static void injectErrorPresenter(BusRadarFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectBusRadarPresenter(BusRadarFragment instance,
      BusRadarPresenter busRadarPresenter) {
    instance.busRadarPresenter = busRadarPresenter;
  }

  public static void injectBusNotificationPresenter(BusRadarFragment instance,
      BusNotificationPresenter busNotificationPresenter) {
    instance.busNotificationPresenter = busNotificationPresenter;
  }

  public static void injectBleSettingPresenter(BusRadarFragment instance,
      BleSettingPresenter bleSettingPresenter) {
    instance.bleSettingPresenter = bleSettingPresenter;
  }

  public static void injectLocationSettingPresenter(BusRadarFragment instance,
      LocationSettingPresenter locationSettingPresenter) {
    instance.locationSettingPresenter = locationSettingPresenter;
  }

  public static void injectRouteDetailRepository(BusRadarFragment instance,
      RouteDetailRepository routeDetailRepository) {
    instance.routeDetailRepository = routeDetailRepository;
  }

  public static void injectBusTypeRepository(BusRadarFragment instance,
      BusTypeRepository busTypeRepository) {
    instance.busTypeRepository = busTypeRepository;
  }

  public static void injectUpdateRepository(BusRadarFragment instance,
      UpdateRepository updateRepository) {
    instance.updateRepository = updateRepository;
  }
}
