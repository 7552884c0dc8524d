/*
 * Supplies TransportLinesApi by handing a Retrofit from its provider to VehicleFilterDomainModule.
 * The filter controller factories take a Provider of this type and wrap it in a Lazy, so wherever
 * they are wired to this factory, its get() runs only when such a Lazy is first read.
 */
package de.belsanex.busguide.map.vehiclefilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VehicleFilterDomainModule_ProvideTransportLinesApi$app_muensterReleaseFactory implements Factory<TransportLinesApi> {
  private final VehicleFilterDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public VehicleFilterDomainModule_ProvideTransportLinesApi$app_muensterReleaseFactory(VehicleFilterDomainModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static VehicleFilterDomainModule_ProvideTransportLinesApi$app_muensterReleaseFactory create(VehicleFilterDomainModule module, Provider<Retrofit> retrofitProvider) {  
    return new VehicleFilterDomainModule_ProvideTransportLinesApi$app_muensterReleaseFactory(module, retrofitProvider);
  }

  /**
   * The module builds the API from the Retrofit, and the result goes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static TransportLinesApi provideTransportLinesApi$app_muensterRelease(VehicleFilterDomainModule instance, Retrofit retrofit) {
    // If the module returns null, this ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTransportLinesApi$app_muensterRelease(retrofit));
  }

  @Override public TransportLinesApi get() {  
    return provideTransportLinesApi$app_muensterRelease(module, retrofitProvider.get());
  }
}
