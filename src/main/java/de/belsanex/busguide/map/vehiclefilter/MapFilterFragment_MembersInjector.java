/*
 * Fills the presenter and imageLoader fields of an existing MapFilterFragment instead of
 * constructing it. injectMembers takes a value from each provider and writes it through the static
 * inject methods, presenter first, then image loader. Until injectMembers runs, the fields keep
 * whatever they held before.
 */
package de.belsanex.busguide.map.vehiclefilter;

import de.belsanex.busguide.map.mapobjects.MarkerImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFilterFragment_MembersInjector implements MembersInjector<MapFilterFragment> {
  private final Provider<MapFilterPresenter> presenterProvider;

  private final Provider<MarkerImageLoader> imageLoaderProvider;

  public MapFilterFragment_MembersInjector(
      Provider<MapFilterPresenter> presenterProvider,
      Provider<MarkerImageLoader> imageLoaderProvider) {  
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MapFilterFragment> create(
      Provider<MapFilterPresenter> presenterProvider,
      Provider<MarkerImageLoader> imageLoaderProvider) {  
    return new MapFilterFragment_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  public static void injectPresenter(MapFilterFragment instance, MapFilterPresenter presenter) {
    // Assigns the field directly, so it must be accessible from this package; a null presenter is
    // written as it is, without a check.
    instance.presenter = presenter;
  }

  public static void injectImageLoader(MapFilterFragment instance, MarkerImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @Override public void injectMembers(MapFilterFragment instance) {  
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }
}
