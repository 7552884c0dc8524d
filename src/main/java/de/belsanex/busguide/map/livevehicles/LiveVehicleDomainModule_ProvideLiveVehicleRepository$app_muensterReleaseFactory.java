/*
 * Binds the LiveVehicleRepository interface by passing a LiveVehicleRepositoryImpl to
 * LiveVehicleDomainModule's provideLiveVehicleRepository$app_muensterRelease method. Each get()
 * call first requests an implementation from repositoryProvider and then lets the stored module
 * decide what to return. The static provide method gives the same result for callers that already
 * hold both objects.
 */
package de.belsanex.busguide.map.livevehicles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveVehicleDomainModule_ProvideLiveVehicleRepository$app_muensterReleaseFactory implements Factory<LiveVehicleRepository> {
  private final LiveVehicleDomainModule module;

  private final Provider<LiveVehicleRepositoryImpl> repositoryProvider;

  public LiveVehicleDomainModule_ProvideLiveVehicleRepository$app_muensterReleaseFactory(
      LiveVehicleDomainModule module,
      Provider<LiveVehicleRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LiveVehicleRepository get() {
    // The implementation is constructed before the module method runs.
    return provideLiveVehicleRepository$app_muensterRelease(module, repositoryProvider.get());
  }

  public static LiveVehicleDomainModule_ProvideLiveVehicleRepository$app_muensterReleaseFactory create(
      LiveVehicleDomainModule module,
      Provider<LiveVehicleRepositoryImpl> repositoryProvider) {
    return new LiveVehicleDomainModule_ProvideLiveVehicleRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  public static LiveVehicleRepository provideLiveVehicleRepository$app_muensterRelease(
      LiveVehicleDomainModule instance,
      LiveVehicleRepositoryImpl repository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so the
    // interface binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveVehicleRepository$app_muensterRelease(repository));
  }
}
