/*
 * Supplies CarSharingAdapter instances, each built around a MarkerImageLoader obtained from the
 * stored provider. get() resolves the loader at call time and delegates to newInstance. Calling
 * newInstance directly skips the provider.
 */
package de.belsanex.busguide.carsharing;

import de.belsanex.busguide.map.mapobjects.MarkerImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarSharingAdapter_Factory implements Factory<CarSharingAdapter> {
  private final Provider<MarkerImageLoader> markerImageLoaderProvider;

  public CarSharingAdapter_Factory(Provider<MarkerImageLoader> markerImageLoaderProvider) {
    this.markerImageLoaderProvider = markerImageLoaderProvider;
  }

  public static CarSharingAdapter_Factory create(Provider<MarkerImageLoader> markerImageLoaderProvider) {
    return new CarSharingAdapter_Factory(markerImageLoaderProvider);
  }

  public static CarSharingAdapter newInstance(MarkerImageLoader markerImageLoader) {
    return new CarSharingAdapter(markerImageLoader);
  }

  /**
   * Nothing is cached here, so each call returns a different adapter object.
   */
  @Override public CarSharingAdapter get() {
    return newInstance(markerImageLoaderProvider.get());
  }
}
