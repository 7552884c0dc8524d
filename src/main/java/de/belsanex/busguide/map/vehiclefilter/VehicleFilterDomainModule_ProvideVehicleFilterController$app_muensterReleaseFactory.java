package de.belsanex.busguide.map.vehiclefilter;

import android.content.Context;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import inject.internal.b_2;
import inject.internal.d_2;

import j.a.a;

/**
 * Provides FilterRepository through provideVehicleFilterController. The push-filter factory
 * provides the same type, so the two bindings must be kept distinct elsewhere.
 */
public final class VehicleFilterDomainModule_ProvideVehicleFilterController$app_muensterReleaseFactory implements b_2<FilterRepository> {
  private final VehicleFilterDomainModule module;

  private final a<Context> contextProvider;

  private final a<TransportLinesApi> apiProvider;

  private final a<SchedulerProvider> schedulerProvider;

  public VehicleFilterDomainModule_ProvideVehicleFilterController$app_muensterReleaseFactory(
      VehicleFilterDomainModule module,
      a<Context> contextProvider,
      a<TransportLinesApi> apiProvider,
      a<SchedulerProvider> schedulerProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static VehicleFilterDomainModule_ProvideVehicleFilterController$app_muensterReleaseFactory create(
      VehicleFilterDomainModule module,
      a<Context> contextProvider,
      a<TransportLinesApi> apiProvider,
      a<SchedulerProvider> schedulerProvider) {  
    return new VehicleFilterDomainModule_ProvideVehicleFilterController$app_muensterReleaseFactory(module, contextProvider, apiProvider, schedulerProvider);
  }

  /**
   * Takes e.a<TransportLinesApi>, which the API provider is wrapped into. The module's result goes
   * through d_2.d before it is returned.
   */
  public static FilterRepository provideVehicleFilterController$app_muensterRelease(VehicleFilterDomainModule instance, Context context, e.a<TransportLinesApi> apiProvider, SchedulerProvider schedulerProvider) {
    return d_2.d(instance.provideVehicleFilterController$app_muensterRelease(context, apiProvider, schedulerProvider));
  }

  @Override public FilterRepository get() {  
    // The API provider is handed on wrapped by e.c.a.a rather than resolved, so the module decides
    // when TransportLinesApi is obtained.
    return provideVehicleFilterController$app_muensterRelease(module, contextProvider.get(), e.c.a.a(apiProvider), schedulerProvider.get());
  }
}
