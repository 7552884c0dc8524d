/*
 * Creates a MapObjectPresenter whose only dependency is a MapObjectRepository: get() reads the
 * repository provider and passes the value to the constructor through newInstance.
 */
package de.belsanex.busguide.map.mapobjects;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapObjectPresenter_Factory implements Factory<MapObjectPresenter> {
  private final Provider<MapObjectRepository> mapObjectRepositoryProvider;

  public MapObjectPresenter_Factory(Provider<MapObjectRepository> mapObjectRepositoryProvider) {  
    this.mapObjectRepositoryProvider = mapObjectRepositoryProvider;
  }

  public static MapObjectPresenter_Factory create(Provider<MapObjectRepository> mapObjectRepositoryProvider) {  
    return new MapObjectPresenter_Factory(mapObjectRepositoryProvider);
  }

  public static MapObjectPresenter newInstance(MapObjectRepository mapObjectRepository) {
    return new MapObjectPresenter(mapObjectRepository);
  }

  /**
   * Each call makes a fresh provider lookup; any sharing of one repository between presenters
   * comes from the provider, not from this factory.
   */
  @Override public MapObjectPresenter get() {  
    return newInstance(mapObjectRepositoryProvider.get());
  }
}
