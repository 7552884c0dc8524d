package de.belsanex.busguide.map.mapobjects;

import inject.internal.b_2;

import j.a.a;

/**
 * Factory for MapObjectPresenter, which depends on a MapObjectRepository alone.
 */
public final class MapObjectPresenter_Factory implements b_2<MapObjectPresenter> {
  private final a<MapObjectRepository> mapObjectRepositoryProvider;

  public MapObjectPresenter_Factory(a<MapObjectRepository> mapObjectRepositoryProvider) {  
    this.mapObjectRepositoryProvider = mapObjectRepositoryProvider;
  }

  public static MapObjectPresenter_Factory create(a<MapObjectRepository> mapObjectRepositoryProvider) {  
    return new MapObjectPresenter_Factory(mapObjectRepositoryProvider);
  }

  public static MapObjectPresenter newInstance(MapObjectRepository mapObjectRepository) {
    return new MapObjectPresenter(mapObjectRepository);
  }

  /**
   * Asks for the repository on each call. The presenter shares state with others only if that
   * provider returns a shared instance.
   */
  @Override public MapObjectPresenter get() {  
    return newInstance(mapObjectRepositoryProvider.get());
  }
}
