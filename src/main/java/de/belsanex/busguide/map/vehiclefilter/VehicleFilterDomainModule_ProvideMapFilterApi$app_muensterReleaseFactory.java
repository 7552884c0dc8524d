/*
 * Supplies MapFilterApi by passing a Retrofit from its provider to VehicleFilterDomainModule,
 * which builds the API. The module is a fixed field while the Retrofit is requested on each get(),
 * so nothing is cached at this level.
 */
package de.belsanex.busguide.map.vehiclefilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VehicleFilterDomainModule_ProvideMapFilterApi$app_muensterReleaseFactory implements Factory<MapFilterApi> {
  /**
   * Same module object on every call, set once in the constructor.
   */
  private final VehicleFilterDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public VehicleFilterDomainModule_ProvideMapFilterApi$app_muensterReleaseFactory(VehicleFilterDomainModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static VehicleFilterDomainModule_ProvideMapFilterApi$app_muensterReleaseFactory create(VehicleFilterDomainModule module, Provider<Retrofit> retrofitProvider) {  
    return new VehicleFilterDomainModule_ProvideMapFilterApi$app_muensterReleaseFactory(module, retrofitProvider);
  }

  /**
   * The module method's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static MapFilterApi provideMapFilterApi$app_muensterRelease(VehicleFilterDomainModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // consumers never receive a null API from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideMapFilterApi$app_muensterRelease(retrofit));
  }

  @Override public MapFilterApi get() {  
    return provideMapFilterApi$app_muensterRelease(module, retrofitProvider.get());
  }
}
