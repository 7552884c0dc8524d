/*
 * Injects a DepartureMonitorLocationListFragment in two parts: five fields handled by
 * SearchStationWithLocationListFragment_MembersInjector and one fabric field of its own.
 * injectMembers resolves each provider once and routes the first five values through that
 * injector's static setters, then sets fabric with its own setter. The presenter provider yields a
 * StationNearbyPresenter, which is passed to the presenter setter of that other injector.
 */
package de.belsanex.busguide.departure;

import de.belsanex.busguide.core.appnavigation.AppNavigator;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.LocationSettingPresenter;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.routeselection.search.SearchStationWithLocationListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartureMonitorLocationListFragment_MembersInjector
    implements MembersInjector<DepartureMonitorLocationListFragment> {
  /**
   * Its value goes to SearchStationWithLocationListFragment_MembersInjector.injectPresenter, so
   * StationNearbyPresenter has to stay assignable to the parameter type that setter accepts.
   */
  private final Provider<StationNearbyPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<LocationSettingPresenter> locationSettingPresenterProvider;

  private final Provider<TripPresenter> tripPresenterProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<FabricPresenter> fabricProvider;

  public DepartureMonitorLocationListFragment_MembersInjector(
      Provider<StationNearbyPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider,
      Provider<TripPresenter> tripPresenterProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<FabricPresenter> fabricProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.locationSettingPresenterProvider = locationSettingPresenterProvider;
    this.tripPresenterProvider = tripPresenterProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.fabricProvider = fabricProvider;
  }

  public static MembersInjector<DepartureMonitorLocationListFragment> create(
      Provider<StationNearbyPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider,
      Provider<TripPresenter> tripPresenterProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<FabricPresenter> fabricProvider) {
    return new DepartureMonitorLocationListFragment_MembersInjector(
        presenterProvider,
        errorPresenterProvider,
        locationSettingPresenterProvider,
        tripPresenterProvider,
        appNavigatorProvider,
        fabricProvider);
  }

  /**
   * This is the only setter the class declares. The other five fields are set only through the
   * other injector's setters, so renaming or retyping them there affects this class.
   */
  public static void injectFabric(
      DepartureMonitorLocationListFragment instance, FabricPresenter fabric) {
    instance.fabric = fabric;
  }

  @Override
  public void injectMembers(DepartureMonitorLocationListFragment instance) {
    // Inherited members are injected through the superclass injector.
    SearchStationWithLocationListFragment_MembersInjector.injectPresenter(
        instance, presenterProvider.get());
    // The order matches the constructor parameters: presenter, error presenter, location setting
    // presenter, trip presenter, app navigator.
    SearchStationWithLocationListFragment_MembersInjector.injectErrorPresenter(
        instance, errorPresenterProvider.get());
    SearchStationWithLocationListFragment_MembersInjector.injectLocationSettingPresenter(
        instance, locationSettingPresenterProvider.get());
    SearchStationWithLocationListFragment_MembersInjector.injectTripPresenter(
        instance, tripPresenterProvider.get());
    SearchStationWithLocationListFragment_MembersInjector.injectAppNavigator(
        instance, appNavigatorProvider.get());
    // fabric is assigned after all the shared fields, so if any of the five earlier providers
    // throws, fabric is not set.
    injectFabric(instance, fabricProvider.get());
  }
}
