/*
 * Assembles RouteRepositoryImpl from seven dependencies, each held behind its own Provider. These
 * are resources, the RouteApi, a LocationSource, route-option and original-response repositories,
 * ride settings and a SchedulerProvider. Two of them are requested by interface type,
 * RouteOptionRepository and OriginalResponseRepository, which are the types the RouteDomainModule
 * factories in this package produce. So the route repository sits on top of those bindings.
 * Nothing is resolved until get() runs.
 */
package de.belsanex.busguide.routeselection.route;

import android.content.res.Resources;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.setting.ride.RideSettingController;

import app.location.LocationSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteRepositoryImpl_Factory implements Factory<RouteRepositoryImpl> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<RouteApi> apiProvider;

  private final Provider<LocationSource> locationRepositoryProvider;

  private final Provider<RouteOptionRepository> routeOptionRepositoryProvider;

  private final Provider<RideSettingController> rideSettingControllerProvider;

  private final Provider<OriginalResponseRepository> originalResponseRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Only stores the providers. No dependency is created at construction time.
   */
  public RouteRepositoryImpl_Factory(Provider<Resources> resourcesProvider,
      Provider<RouteApi> apiProvider, Provider<LocationSource> locationRepositoryProvider,
      Provider<RouteOptionRepository> routeOptionRepositoryProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<OriginalResponseRepository> originalResponseRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.routeOptionRepositoryProvider = routeOptionRepositoryProvider;
    this.rideSettingControllerProvider = rideSettingControllerProvider;
    this.originalResponseRepositoryProvider = originalResponseRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RouteRepositoryImpl get() {
    // The seven providers are called in argument order on every get(). If any of them throws, no
    // RouteRepositoryImpl is created, and the objects already fetched are simply dropped.
    return newInstance(
        resourcesProvider.get(),
        apiProvider.get(),
        locationRepositoryProvider.get(),
        routeOptionRepositoryProvider.get(),
        rideSettingControllerProvider.get(),
        originalResponseRepositoryProvider.get(),
        schedulerProvider.get());
  }

  public static RouteRepositoryImpl_Factory create(Provider<Resources> resourcesProvider,
      Provider<RouteApi> apiProvider, Provider<LocationSource> locationRepositoryProvider,
      Provider<RouteOptionRepository> routeOptionRepositoryProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<OriginalResponseRepository> originalResponseRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RouteRepositoryImpl_Factory(resourcesProvider, apiProvider, locationRepositoryProvider,
        routeOptionRepositoryProvider, rideSettingControllerProvider,
        originalResponseRepositoryProvider, schedulerProvider);
  }

  /**
   * The parameter order here must match the RouteRepositoryImpl constructor. Adding or reordering
   * a dependency therefore means changing this signature, the fields, create() and the call in
   * get() together.
   */
  public static RouteRepositoryImpl newInstance(Resources resources, RouteApi api,
      LocationSource locationSource, RouteOptionRepository routeOptionRepository,
      RideSettingController rideSettingController,
      OriginalResponseRepository originalResponseRepository, SchedulerProvider schedulerProvider) {
    return new RouteRepositoryImpl(resources, api, locationSource, routeOptionRepository,
        rideSettingController, originalResponseRepository, schedulerProvider);
  }
}
