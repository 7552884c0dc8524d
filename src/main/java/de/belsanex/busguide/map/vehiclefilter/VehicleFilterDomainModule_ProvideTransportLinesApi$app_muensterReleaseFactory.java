package de.belsanex.busguide.map.vehiclefilter;

import inject.internal.b_2;
import inject.internal.d_2;

import j.a.a;

import retrofit2.Retrofit;

/**
 * Adapts the module's provideTransportLinesApi$app_muensterRelease method to a TransportLinesApi
 * provider.
 */
public final class VehicleFilterDomainModule_ProvideTransportLinesApi$app_muensterReleaseFactory implements b_2<TransportLinesApi> {
  private final VehicleFilterDomainModule module;

  private final a<Retrofit> retrofitProvider;

  public VehicleFilterDomainModule_ProvideTransportLinesApi$app_muensterReleaseFactory(VehicleFilterDomainModule module, a<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static VehicleFilterDomainModule_ProvideTransportLinesApi$app_muensterReleaseFactory create(VehicleFilterDomainModule module, a<Retrofit> retrofitProvider) {  
    return new VehicleFilterDomainModule_ProvideTransportLinesApi$app_muensterReleaseFactory(module, retrofitProvider);
  }

  /**
   * The module builds the API from the Retrofit, and the result goes through d_2.d before it is
   * returned.
   */
  public static TransportLinesApi provideTransportLinesApi$app_muensterRelease(VehicleFilterDomainModule instance, Retrofit retrofit) {
    return d_2.d(instance.provideTransportLinesApi$app_muensterRelease(retrofit));
  }

  /**
   * Requests Retrofit from its provider on every call.
   */
  @Override public TransportLinesApi get() {  
    return provideTransportLinesApi$app_muensterRelease(module, retrofitProvider.get());
  }
}
