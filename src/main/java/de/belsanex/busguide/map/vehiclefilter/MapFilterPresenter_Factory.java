/*
 * Creates a MapFilterPresenter from a MapFilterRepository: get() resolves the repository provider
 * and calls the constructor through newInstance.
 */
package de.belsanex.busguide.map.vehiclefilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapFilterPresenter_Factory implements Factory<MapFilterPresenter> {
  /**
   * Typed to the MapFilterRepository interface rather than a concrete class; the provider decides
   * which implementation arrives.
   */
  private final Provider<MapFilterRepository> repositoryProvider;

  public MapFilterPresenter_Factory(Provider<MapFilterRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  public static MapFilterPresenter_Factory create(Provider<MapFilterRepository> repositoryProvider) {  
    return new MapFilterPresenter_Factory(repositoryProvider);
  }

  public static MapFilterPresenter newInstance(MapFilterRepository repository) {
    return new MapFilterPresenter(repository);
  }

  @Override public MapFilterPresenter get() {  
    return newInstance(repositoryProvider.get());
  }
}
