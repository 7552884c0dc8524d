/*
 * Produces a FilterRepository through VehicleFilterDomainModule's provideVehicleFilterController
 * method, from a Context, a SchedulerProvider and a deferred TransportLinesApi. Its inputs and
 * flow match the push filter controller factory; only the module method differs. Each get() makes
 * a new request to the module.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.content.Context;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehicleFilterDomainModule_ProvideVehicleFilterController$app_muensterReleaseFactory implements Factory<FilterRepository> {
  private final VehicleFilterDomainModule module;

  private final Provider<Context> contextProvider;

  /**
   * Never called by this class; DoubleCheck.lazy only wraps it, and the resulting Lazy calls it at
   * most once, on its first get().
   */
  private final Provider<TransportLinesApi> apiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public VehicleFilterDomainModule_ProvideVehicleFilterController$app_muensterReleaseFactory(
      VehicleFilterDomainModule module,
      Provider<Context> contextProvider,
      Provider<TransportLinesApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static VehicleFilterDomainModule_ProvideVehicleFilterController$app_muensterReleaseFactory create(
      VehicleFilterDomainModule module,
      Provider<Context> contextProvider,
      Provider<TransportLinesApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {  
    return new VehicleFilterDomainModule_ProvideVehicleFilterController$app_muensterReleaseFactory(module, contextProvider, apiProvider, schedulerProvider);
  }

  /**
   * Takes Lazy<TransportLinesApi>, which the API provider is wrapped into. The module's result goes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static FilterRepository provideVehicleFilterController$app_muensterRelease(VehicleFilterDomainModule instance, Context context, Lazy<TransportLinesApi> apiProvider, SchedulerProvider schedulerProvider) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleFilterController$app_muensterRelease(context, apiProvider, schedulerProvider));
  }

  /**
   * A new Lazy is made on each call, so separate results of get() do not share its cached API;
   * whether they get the same TransportLinesApi depends on the provider's own scoping.
   */
  @Override public FilterRepository get() {  
    // The API provider is handed on wrapped by DoubleCheck.lazy rather than resolved, so the module decides
    // when TransportLinesApi is obtained.
    return provideVehicleFilterController$app_muensterRelease(module, contextProvider.get(), DoubleCheck.lazy(apiProvider), schedulerProvider.get());
  }
}
