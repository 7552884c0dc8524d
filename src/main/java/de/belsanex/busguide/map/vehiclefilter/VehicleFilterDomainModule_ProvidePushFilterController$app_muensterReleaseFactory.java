/*
 * Produces a FilterRepository through VehicleFilterDomainModule's providePushFilterController
 * method, from a Context, a SchedulerProvider and a TransportLinesApi that is only wrapped, not
 * built. It has the same inputs and return type as the vehicle filter controller factory; the two
 * differ only in which module method they call.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.content.Context;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehicleFilterDomainModule_ProvidePushFilterController$app_muensterReleaseFactory implements Factory<FilterRepository> {
  private final VehicleFilterDomainModule module;

  private final Provider<Context> contextProvider;

  /**
   * Held as a plain provider so get() can wrap it in a new Lazy on each call; nothing in this
   * class calls it directly.
   */
  private final Provider<TransportLinesApi> apiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public VehicleFilterDomainModule_ProvidePushFilterController$app_muensterReleaseFactory(
      VehicleFilterDomainModule module,
      Provider<Context> contextProvider,
      Provider<TransportLinesApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static VehicleFilterDomainModule_ProvidePushFilterController$app_muensterReleaseFactory create(
      VehicleFilterDomainModule module,
      Provider<Context> contextProvider,
      Provider<TransportLinesApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {  
    return new VehicleFilterDomainModule_ProvidePushFilterController$app_muensterReleaseFactory(module, contextProvider, apiProvider, schedulerProvider);
  }

  /**
   * Passes Lazy<TransportLinesApi> rather than the API itself. The result goes through Preconditions.checkNotNullFromProvides before
   * it is returned.
   */
  public static FilterRepository providePushFilterController$app_muensterRelease(VehicleFilterDomainModule instance, Context context, Lazy<TransportLinesApi> apiProvider, SchedulerProvider schedulerProvider) {
    // A null result from the module raises a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.providePushFilterController$app_muensterRelease(context, apiProvider, schedulerProvider));
  }

  /**
   * Each call builds a separate Lazy, so the caching done by DoubleCheck.lazy is per result of
   * get() and is not shared between two results; whether they end up with the same
   * TransportLinesApi depends on the provider.
   */
  @Override public FilterRepository get() {  
    // The API provider is wrapped by DoubleCheck.lazy and not called, so TransportLinesApi is obtained only
    // if the module's controller asks for it. Context and scheduler are resolved immediately.
    return providePushFilterController$app_muensterRelease(module, contextProvider.get(), DoubleCheck.lazy(apiProvider), schedulerProvider.get());
  }
}
