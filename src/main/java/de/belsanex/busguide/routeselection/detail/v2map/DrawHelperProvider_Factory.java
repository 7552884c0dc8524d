/*
 * Builds DrawHelperProvider objects from five injected sources. get() asks each provider for its
 * current value and passes the values to the constructor, while newInstance takes the five values
 * directly. No built object is kept, so every get() call constructs a new DrawHelperProvider.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import android.content.Context;
import android.content.res.Resources;

import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.setting.ride.RideSettingController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawHelperProvider_Factory implements Factory<DrawHelperProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<RideSettingController> rideSettingControllerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DrawHelperProvider_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
    this.rideSettingControllerProvider = rideSettingControllerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DrawHelperProvider get() {
    // Java evaluates arguments left to right, so the providers are called in this order: context,
    // resources, moshi, rideSettingController, scheduler. If one fails, the later ones are never
    // asked.
    return new DrawHelperProvider(contextProvider.get(), resourcesProvider.get(), moshiProvider.get(), rideSettingControllerProvider.get(), schedulerProvider.get());
  }

  public static DrawHelperProvider_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DrawHelperProvider_Factory(contextProvider, resourcesProvider, moshiProvider, rideSettingControllerProvider, schedulerProvider);
  }

  /**
   * Skips all providers; the argument order must stay aligned with the DrawHelperProvider
   * constructor, and because the parameter types all differ, a swapped pair would not compile.
   */
  public static DrawHelperProvider newInstance(Context context, Resources resources, Moshi moshi,
      RideSettingController rideSettingController, SchedulerProvider scheduler) {
    return new DrawHelperProvider(context, resources, moshi, rideSettingController, scheduler);
  }
}
