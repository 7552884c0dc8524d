/*
 * Fills the dependency fields of an existing WalkwayNavigationActivity, including one it inherits
 * from a base activity class. injectMembers first sets the inherited MessageOfTheDayPresenter
 * through BaseActivity_MembersInjector. It then sets the activity's own seven fields through the
 * static setters below, each fed by a get on its stored Provider. Build the injector once through
 * create or the constructor and call injectMembers for each activity instance.
 */
package de.belsanex.busguide.navigation;

import de.belsanex.busguide.core.baseclasses.BaseActivity_MembersInjector;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.maplayer.MapLayerProvider;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayPresenter;
import de.belsanex.busguide.routeselection.a2b.A2bRepository;
import de.belsanex.busguide.setting.ride.RideSettingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkwayNavigationActivity_MembersInjector implements MembersInjector<WalkwayNavigationActivity> {
  /**
   * Feeds the base-class field. This class has no setter of its own for that field and relies on
   * BaseActivity_MembersInjector instead.
   */
  private final Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider;

  private final Provider<A2bRepository> repositoryProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<NavigationSettingPreferences> navigationSettingPreferencesProvider;

  private final Provider<RideSettingController> rideSettingControllerProvider;

  private final Provider<BusNotificationPresenter> busNotificationPresenterProvider;

  /**
   * Like mapLayerProvider, this is a javax Provider whose get returns the object stored in the
   * activity field of the same name.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MapLayerProvider> mapLayerProvider;

  /**
   * Stores the eight Providers without calling any of them.
   */
  public WalkwayNavigationActivity_MembersInjector(Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider, Provider<A2bRepository> repositoryProvider, Provider<DefaultErrorPresenter> errorPresenterProvider, Provider<NavigationSettingPreferences> navigationSettingPreferencesProvider, Provider<RideSettingController> rideSettingControllerProvider, Provider<BusNotificationPresenter> busNotificationPresenterProvider, Provider<SchedulerProvider> schedulerProvider, Provider<MapLayerProvider> mapLayerProvider) {
    this.messageOfTheDayPresenterProvider = messageOfTheDayPresenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.navigationSettingPreferencesProvider = navigationSettingPreferencesProvider;
    this.rideSettingControllerProvider = rideSettingControllerProvider;
    this.busNotificationPresenterProvider = busNotificationPresenterProvider;
    this.schedulerProvider = schedulerProvider;
    this.mapLayerProvider = mapLayerProvider;
  }

  public static MembersInjector<WalkwayNavigationActivity> create(Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider, Provider<A2bRepository> repositoryProvider, Provider<DefaultErrorPresenter> errorPresenterProvider, Provider<NavigationSettingPreferences> navigationSettingPreferencesProvider, Provider<RideSettingController> rideSettingControllerProvider, Provider<BusNotificationPresenter> busNotificationPresenterProvider, Provider<SchedulerProvider> schedulerProvider, Provider<MapLayerProvider> mapLayerProvider) {
    return new WalkwayNavigationActivity_MembersInjector(messageOfTheDayPresenterProvider, repositoryProvider, errorPresenterProvider, navigationSettingPreferencesProvider, rideSettingControllerProvider, busNotificationPresenterProvider, schedulerProvider, mapLayerProvider);
  }

  /**
   * Sets the base-class field first, then the subclass fields in declaration order. A get that
   * throws stops injection at that point and leaves later fields unset. A null instance fails with
   * a NullPointerException in the base setter, after the first Provider's get has already run.
   */
  @Override
  public void injectMembers(WalkwayNavigationActivity instance) {
    // This line calls a static method on the base class's injector, so that method must keep its
    // name and signature for this call to compile.
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectNavigationSettingPreferences(instance, navigationSettingPreferencesProvider.get());
    injectRideSettingController(instance, rideSettingControllerProvider.get());
    injectBusNotificationPresenter(instance, busNotificationPresenterProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectMapLayerProvider(instance, mapLayerProvider.get());
  }

  /**
   * Each setter assigns directly into a non-private activity field with no null check, and each
   * can be called on its own to set a single field.
   */
  public static void injectRepository(WalkwayNavigationActivity instance, A2bRepository repository) {
    instance.repository = repository;
  }

  public static void injectErrorPresenter(WalkwayNavigationActivity instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectNavigationSettingPreferences(WalkwayNavigationActivity instance,
      NavigationSettingPreferences navigationSettingPreferences) {
    instance.navigationSettingPreferences = navigationSettingPreferences;
  }

  public static void injectRideSettingController(WalkwayNavigationActivity instance,
      RideSettingController rideSettingController) {
    instance.rideSettingController = rideSettingController;
  }

  public static void injectBusNotificationPresenter(WalkwayNavigationActivity instance,
      BusNotificationPresenter busNotificationPresenter) {
    instance.busNotificationPresenter = busNotificationPresenter;
  }

  public static void injectSchedulerProvider(WalkwayNavigationActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectMapLayerProvider(WalkwayNavigationActivity instance,
      MapLayerProvider mapLayerProvider) {
    instance.mapLayerProvider = mapLayerProvider;
  }
}
