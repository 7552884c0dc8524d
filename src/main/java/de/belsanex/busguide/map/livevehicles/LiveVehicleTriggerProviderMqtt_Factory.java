/*
 * Builds LiveVehicleTriggerProviderMqtt objects from a LiveVehicleApi provider. Each get() call
 * asks the provider for an API and constructs a new MQTT trigger provider with it.
 */
package de.belsanex.busguide.map.livevehicles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveVehicleTriggerProviderMqtt_Factory implements Factory<LiveVehicleTriggerProviderMqtt> {
  private final Provider<LiveVehicleApi> liveVehicleApiProvider;

  public LiveVehicleTriggerProviderMqtt_Factory(Provider<LiveVehicleApi> liveVehicleApiProvider) {
    this.liveVehicleApiProvider = liveVehicleApiProvider;
  }

  @Override
  public LiveVehicleTriggerProviderMqtt get() {
    // The API is requested when get() runs, not when the factory is created.
    return newInstance(liveVehicleApiProvider.get());
  }

  public static LiveVehicleTriggerProviderMqtt_Factory create(
      Provider<LiveVehicleApi> liveVehicleApiProvider) {
    return new LiveVehicleTriggerProviderMqtt_Factory(liveVehicleApiProvider);
  }

  /**
   * Builds the trigger provider from an API the caller already holds, with no Provider involved.
   */
  public static LiveVehicleTriggerProviderMqtt newInstance(LiveVehicleApi liveVehicleApi) {
    return new LiveVehicleTriggerProviderMqtt(liveVehicleApi);
  }
}
