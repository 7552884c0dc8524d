package de.belsanex.busguide.map.mapobjects;

import inject.internal.b_2;

import j.a.a;

/**
 * Factory for MapObjectExtension, which depends only on a MarkerRenderer.
 */
public final class MapObjectExtension_Factory implements b_2<MapObjectExtension> {
  private final a<MarkerRenderer> markerRendererProvider;

  public MapObjectExtension_Factory(a<MarkerRenderer> markerRendererProvider) {  
    this.markerRendererProvider = markerRendererProvider;
  }

  public static MapObjectExtension_Factory create(a<MarkerRenderer> markerRendererProvider) {  
    return new MapObjectExtension_Factory(markerRendererProvider);
  }

  public static MapObjectExtension newInstance(MarkerRenderer markerRenderer) {
    return new MapObjectExtension(markerRenderer);
  }

  /**
   * Resolves the renderer provider again on every call, so each MapObjectExtension may receive a
   * different renderer.
   */
  @Override public MapObjectExtension get() {  
    return newInstance(markerRendererProvider.get());
  }
}
