/*
 * Creates RouteOptionRepositoryImpl instances by fetching a RideSettingController from its
 * provider and passing it to the constructor. These objects are the implementation that the
 * RouteOptionRepository binding in this package wraps.
 */
package de.belsanex.busguide.routeselection.route;

import de.belsanex.busguide.setting.ride.RideSettingController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteOptionRepositoryImpl_Factory implements Factory<RouteOptionRepositoryImpl> {
  private final Provider<RideSettingController> rideSettingControllerProvider;

  public RouteOptionRepositoryImpl_Factory(Provider<RideSettingController> rideSettingControllerProvider) {
    this.rideSettingControllerProvider = rideSettingControllerProvider;
  }

  @Override
  public RouteOptionRepositoryImpl get() {
    // The controller is fetched on every get(), so each repository built here gets whatever the
    // provider returns at that moment.
    return newInstance(rideSettingControllerProvider.get());
  }

  public static RouteOptionRepositoryImpl_Factory create(Provider<RideSettingController> rideSettingControllerProvider) {
    return new RouteOptionRepositoryImpl_Factory(rideSettingControllerProvider);
  }

  /**
   * Static entry point that can construct the repository directly when a RideSettingController is
   * already at hand.
   */
  public static RouteOptionRepositoryImpl newInstance(RideSettingController rideSettingController) {
    return new RouteOptionRepositoryImpl(rideSettingController);
  }
}
