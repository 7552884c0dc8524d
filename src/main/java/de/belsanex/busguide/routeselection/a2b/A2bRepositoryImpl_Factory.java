/*
 * Builds A2bRepositoryImpl from five dependencies, each held as a Provider and read only when
 * get() runs. create() wraps the providers in a factory. newInstance() skips providers entirely
 * for callers that already hold the values. The factory itself keeps no repository.
 */
package de.belsanex.busguide.routeselection.a2b;

import android.content.Context;
import android.content.res.Resources;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.setting.ride.RideSettingController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class A2bRepositoryImpl_Factory implements Factory<A2bRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<A2bApi> apiProvider;

  private final Provider<RideSettingController> rideSettingControllerProvider;

  /**
   * Holds a Provider whose values are SchedulerProvider objects, so schedulerProvider.get() yields
   * a SchedulerProvider, not another provider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public A2bRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider, Provider<A2bApi> apiProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
    this.rideSettingControllerProvider = rideSettingControllerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public A2bRepositoryImpl get() {
    // Every call constructs a new repository and calls each provider exactly once, in the
    // constructor's argument order. Two get() calls therefore give two distinct instances.
    return new A2bRepositoryImpl(
        contextProvider.get(),
        resourcesProvider.get(),
        apiProvider.get(),
        rideSettingControllerProvider.get(),
        schedulerProvider.get());
  }

  public static A2bRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<A2bApi> apiProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new A2bRepositoryImpl_Factory(contextProvider, resourcesProvider, apiProvider, rideSettingControllerProvider, schedulerProvider);
  }

  /**
   * Takes ready values instead of providers; the argument order must match the A2bRepositoryImpl
   * constructor.
   */
  public static A2bRepositoryImpl newInstance(Context context, Resources resources,
      A2bApi api, RideSettingController rideSettingController, SchedulerProvider schedulerProvider) {
    return new A2bRepositoryImpl(context, resources, api, rideSettingController, schedulerProvider);
  }
}
