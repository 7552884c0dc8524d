/*
 * Supplies LiveVehicleTriggerProviderFallback objects, which need no dependencies. create()
 * returns one shared factory from InstanceHolder, while get() constructs a new fallback trigger
 * provider on every call.
 */
package de.belsanex.busguide.map.livevehicles;

import dagger.internal.Factory;

public final class LiveVehicleTriggerProviderFallback_Factory implements Factory<LiveVehicleTriggerProviderFallback> {
  /**
   * The JVM initialises this holder class only on first use, so the shared factory is created
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final LiveVehicleTriggerProviderFallback_Factory INSTANCE = new LiveVehicleTriggerProviderFallback_Factory();
  }

  @Override
  public LiveVehicleTriggerProviderFallback get() {
    return newInstance();
  }

  public static LiveVehicleTriggerProviderFallback_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LiveVehicleTriggerProviderFallback newInstance() {
    return new LiveVehicleTriggerProviderFallback();
  }
}
