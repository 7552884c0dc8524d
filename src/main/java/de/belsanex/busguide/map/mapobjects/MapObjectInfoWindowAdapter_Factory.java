/*
 * Assembles a MapObjectInfoWindowAdapter from a View, an AvailabilityRepository, a
 * MarkerImageLoader and a MapObjectExtension. The four providers are stored at construction and
 * read only when get() runs. newInstance is the plain constructor call and can be used directly
 * with ready-made values.
 */
package de.belsanex.busguide.map.mapobjects;

import android.view.View;

import de.belsanex.busguide.map.availability.AvailabilityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapObjectInfoWindowAdapter_Factory implements Factory<MapObjectInfoWindowAdapter> {
  /**
   * The View is injected like any other dependency, so the adapter is bound to whichever view this
   * provider supplies at the moment get() runs.
   */
  private final Provider<View> viewProvider;

  private final Provider<AvailabilityRepository> availabilityRepositoryProvider;

  private final Provider<MarkerImageLoader> markerImageLoaderProvider;

  private final Provider<MapObjectExtension> mapObjectExtensionProvider;

  public MapObjectInfoWindowAdapter_Factory(
      Provider<View> viewProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<MarkerImageLoader> markerImageLoaderProvider,
      Provider<MapObjectExtension> mapObjectExtensionProvider) {  
    this.viewProvider = viewProvider;
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
    this.markerImageLoaderProvider = markerImageLoaderProvider;
    this.mapObjectExtensionProvider = mapObjectExtensionProvider;
  }

  public static MapObjectInfoWindowAdapter_Factory create(
      Provider<View> viewProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<MarkerImageLoader> markerImageLoaderProvider,
      Provider<MapObjectExtension> mapObjectExtensionProvider) {  
    return new MapObjectInfoWindowAdapter_Factory(viewProvider, availabilityRepositoryProvider, markerImageLoaderProvider, mapObjectExtensionProvider);
  }

  public static MapObjectInfoWindowAdapter newInstance(View view, AvailabilityRepository availabilityRepository, MarkerImageLoader markerImageLoader, MapObjectExtension mapObjectExtension) {
    return new MapObjectInfoWindowAdapter(view, availabilityRepository, markerImageLoader, mapObjectExtension);
  }

  /**
   * Providers are read in parameter order, view first; if one throws, the later ones are not asked
   * and no adapter is built.
   */
  @Override public MapObjectInfoWindowAdapter get() {  
    return newInstance(viewProvider.get(), availabilityRepositoryProvider.get(), markerImageLoaderProvider.get(), mapObjectExtensionProvider.get());
  }
}
