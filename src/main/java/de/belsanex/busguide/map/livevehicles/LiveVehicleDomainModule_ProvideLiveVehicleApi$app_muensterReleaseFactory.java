/*
 * Supplies a LiveVehicleApi by calling LiveVehicleDomainModule's
 * provideLiveVehicleApi$app_muensterRelease method with a Retrofit instance. The module is fixed
 * at construction and shared across calls, while each get() call asks the Retrofit provider for a
 * value again before delegating.
 */
package de.belsanex.busguide.map.livevehicles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LiveVehicleDomainModule_ProvideLiveVehicleApi$app_muensterReleaseFactory implements Factory<LiveVehicleApi> {
  private final LiveVehicleDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LiveVehicleDomainModule_ProvideLiveVehicleApi$app_muensterReleaseFactory(
      LiveVehicleDomainModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LiveVehicleApi get() {
    return provideLiveVehicleApi$app_muensterRelease(module, retrofitProvider.get());
  }

  public static LiveVehicleDomainModule_ProvideLiveVehicleApi$app_muensterReleaseFactory create(
      LiveVehicleDomainModule module, Provider<Retrofit> retrofitProvider) {
    return new LiveVehicleDomainModule_ProvideLiveVehicleApi$app_muensterReleaseFactory(module, retrofitProvider);
  }

  public static LiveVehicleApi provideLiveVehicleApi$app_muensterRelease(
      LiveVehicleDomainModule instance, Retrofit retrofit) {
    // A null result from the module method causes checkNotNullFromProvides to throw a
    // NullPointerException, so callers of get() never receive a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveVehicleApi$app_muensterRelease(retrofit));
  }
}
