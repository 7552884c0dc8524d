/*
 * Builds LiveVehicleRenderer objects from an Android Context provider. Each get() call asks the
 * provider for a Context and constructs a new renderer with it.
 */
package de.belsanex.busguide.map.livevehicles;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveVehicleRenderer_Factory implements Factory<LiveVehicleRenderer> {
  private final Provider<Context> contextProvider;

  public LiveVehicleRenderer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveVehicleRenderer get() {
    return newInstance(contextProvider.get());
  }

  public static LiveVehicleRenderer_Factory create(Provider<Context> contextProvider) {
    return new LiveVehicleRenderer_Factory(contextProvider);
  }

  /**
   * Callers that already hold a Context can build a renderer here without a Provider.
   */
  public static LiveVehicleRenderer newInstance(Context context) {
    return new LiveVehicleRenderer(context);
  }
}
