/*
 * Supplies LiveVehicleAnimator objects, which take no constructor arguments. create() returns one
 * shared factory, but get() still builds a new animator on every call.
 */
package de.belsanex.busguide.map.livevehicles;

import dagger.internal.Factory;

public final class LiveVehicleAnimator_Factory implements Factory<LiveVehicleAnimator> {
  /**
   * The JVM creates INSTANCE only when this holder class is first used by create(), which makes
   * the shared factory lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final LiveVehicleAnimator_Factory INSTANCE = new LiveVehicleAnimator_Factory();
  }

  @Override
  public LiveVehicleAnimator get() {
    return newInstance();
  }

  public static LiveVehicleAnimator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LiveVehicleAnimator newInstance() {
    return new LiveVehicleAnimator();
  }
}
