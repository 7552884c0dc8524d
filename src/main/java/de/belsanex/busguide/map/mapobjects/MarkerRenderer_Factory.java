/*
 * Creates a MarkerRenderer that needs only a Context: get() reads the context provider and calls
 * the constructor through newInstance. MapObjectExtension takes this renderer type as its one
 * dependency.
 */
package de.belsanex.busguide.map.mapobjects;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkerRenderer_Factory implements Factory<MarkerRenderer> {
  private final Provider<Context> contextProvider;

  public MarkerRenderer_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  public static MarkerRenderer_Factory create(Provider<Context> contextProvider) {  
    return new MarkerRenderer_Factory(contextProvider);
  }

  public static MarkerRenderer newInstance(Context context) {
    return new MarkerRenderer(context);
  }

  /**
   * No caching: each call asks the context provider again.
   */
  @Override public MarkerRenderer get() {  
    return newInstance(contextProvider.get());
  }
}
