/*
 * Builds LiveVehiclePresenter objects from a LiveVehicleRepository provider. Each get() call asks
 * the provider for a repository and passes it to newInstance, so every call constructs a new
 * presenter. create and newInstance offer the same construction through a stored provider or a
 * direct value.
 */
package de.belsanex.busguide.map.livevehicles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveVehiclePresenter_Factory implements Factory<LiveVehiclePresenter> {
  private final Provider<LiveVehicleRepository> liveVehicleRepositoryProvider;

  public LiveVehiclePresenter_Factory(
      Provider<LiveVehicleRepository> liveVehicleRepositoryProvider) {
    this.liveVehicleRepositoryProvider = liveVehicleRepositoryProvider;
  }

  @Override
  public LiveVehiclePresenter get() {
    // The repository is obtained at the moment the presenter is built.
    return newInstance(liveVehicleRepositoryProvider.get());
  }

  public static LiveVehiclePresenter_Factory create(
      Provider<LiveVehicleRepository> liveVehicleRepositoryProvider) {
    return new LiveVehiclePresenter_Factory(liveVehicleRepositoryProvider);
  }

  public static LiveVehiclePresenter newInstance(LiveVehicleRepository liveVehicleRepository) {
    return new LiveVehiclePresenter(liveVehicleRepository);
  }
}
