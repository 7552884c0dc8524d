/*
 * Creates a MapObjectExtension from a single MarkerRenderer: get() fetches the renderer from its
 * provider and hands it to newInstance, which calls the constructor.
 */
package de.belsanex.busguide.map.mapobjects;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapObjectExtension_Factory implements Factory<MapObjectExtension> {
  private final Provider<MarkerRenderer> markerRendererProvider;

  public MapObjectExtension_Factory(Provider<MarkerRenderer> markerRendererProvider) {  
    this.markerRendererProvider = markerRendererProvider;
  }

  public static MapObjectExtension_Factory create(Provider<MarkerRenderer> markerRendererProvider) {  
    return new MapObjectExtension_Factory(markerRendererProvider);
  }

  public static MapObjectExtension newInstance(MarkerRenderer markerRenderer) {
    return new MapObjectExtension(markerRenderer);
  }

  /**
   * The renderer provider is asked again on each call, so nothing is cached here.
   */
  @Override public MapObjectExtension get() {  
    return newInstance(markerRendererProvider.get());
  }
}
