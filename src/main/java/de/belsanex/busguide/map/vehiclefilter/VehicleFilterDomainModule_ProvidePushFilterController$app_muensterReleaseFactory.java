package de.belsanex.busguide.map.vehiclefilter;

import android.content.Context;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import inject.internal.b_2;
import inject.internal.d_2;

import j.a.a;

/**
 * Provides FilterRepository through providePushFilterController. The bound type is the same as in
 * the vehicle-filter factory, so the two bindings must be told apart outside this class.
 */
public final class VehicleFilterDomainModule_ProvidePushFilterController$app_muensterReleaseFactory implements b_2<FilterRepository> {
  private final VehicleFilterDomainModule module;

  private final a<Context> contextProvider;

  private final a<TransportLinesApi> apiProvider;

  private final a<SchedulerProvider> schedulerProvider;

  public VehicleFilterDomainModule_ProvidePushFilterController$app_muensterReleaseFactory(
      VehicleFilterDomainModule module,
      a<Context> contextProvider,
      a<TransportLinesApi> apiProvider,
      a<SchedulerProvider> schedulerProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static VehicleFilterDomainModule_ProvidePushFilterController$app_muensterReleaseFactory create(
      VehicleFilterDomainModule module,
      a<Context> contextProvider,
      a<TransportLinesApi> apiProvider,
      a<SchedulerProvider> schedulerProvider) {  
    return new VehicleFilterDomainModule_ProvidePushFilterController$app_muensterReleaseFactory(module, contextProvider, apiProvider, schedulerProvider);
  }

  /**
   * Passes e.a<TransportLinesApi> rather than the API itself. The result goes through d_2.d before
   * it is returned.
   */
  public static FilterRepository providePushFilterController$app_muensterRelease(VehicleFilterDomainModule instance, Context context, e.a<TransportLinesApi> apiProvider, SchedulerProvider schedulerProvider) {
    return d_2.d(instance.providePushFilterController$app_muensterRelease(context, apiProvider, schedulerProvider));
  }

  @Override public FilterRepository get() {  
    // The API provider is wrapped by e.c.a.a and not called, so TransportLinesApi is obtained only
    // if the module's controller asks for it. Context and scheduler are resolved immediately.
    return providePushFilterController$app_muensterRelease(module, contextProvider.get(), e.c.a.a(apiProvider), schedulerProvider.get());
  }
}
