package de.belsanex.busguide.map.vehiclefilter;

import inject.internal.b_2;
import inject.internal.d_2;

import j.a.a;

import retrofit2.Retrofit;

/**
 * Adapts the module's provideMapFilterApi$app_muensterRelease method to the provider interface for
 * MapFilterApi.
 */
public final class VehicleFilterDomainModule_ProvideMapFilterApi$app_muensterReleaseFactory implements b_2<MapFilterApi> {
  private final VehicleFilterDomainModule module;

  private final a<Retrofit> retrofitProvider;

  public VehicleFilterDomainModule_ProvideMapFilterApi$app_muensterReleaseFactory(VehicleFilterDomainModule module, a<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static VehicleFilterDomainModule_ProvideMapFilterApi$app_muensterReleaseFactory create(VehicleFilterDomainModule module, a<Retrofit> retrofitProvider) {  
    return new VehicleFilterDomainModule_ProvideMapFilterApi$app_muensterReleaseFactory(module, retrofitProvider);
  }

  /**
   * The module method's result is passed through d_2.d before it is returned.
   */
  public static MapFilterApi provideMapFilterApi$app_muensterRelease(VehicleFilterDomainModule instance, Retrofit retrofit) {
    return d_2.d(instance.provideMapFilterApi$app_muensterRelease(retrofit));
  }

  /**
   * A Retrofit is obtained from its provider on each call.
   */
  @Override public MapFilterApi get() {  
    return provideMapFilterApi$app_muensterRelease(module, retrofitProvider.get());
  }
}
