package de.belsanex.busguide.map.mapobjects;

import android.content.Context;

import inject.internal.b_2;

import j.a.a;

/**
 * Factory for MarkerRenderer, which needs only a Context.
 */
public final class MarkerRenderer_Factory implements b_2<MarkerRenderer> {
  private final a<Context> contextProvider;

  public MarkerRenderer_Factory(a<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  public static MarkerRenderer_Factory create(a<Context> contextProvider) {  
    return new MarkerRenderer_Factory(contextProvider);
  }

  public static MarkerRenderer newInstance(Context context) {
    return new MarkerRenderer(context);
  }

  /**
   * Each get() builds a new MarkerRenderer from the current Context.
   */
  @Override public MarkerRenderer get() {  
    return newInstance(contextProvider.get());
  }
}
