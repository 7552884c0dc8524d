package de.belsanex.busguide.map.vehiclefilter;

import inject.internal.b_2;

import j.a.a;

/**
 * Factory for MapFilterPresenter, which depends only on a MapFilterRepository.
 */
public final class MapFilterPresenter_Factory implements b_2<MapFilterPresenter> {
  private final a<MapFilterRepository> repositoryProvider;

  public MapFilterPresenter_Factory(a<MapFilterRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  public static MapFilterPresenter_Factory create(a<MapFilterRepository> repositoryProvider) {  
    return new MapFilterPresenter_Factory(repositoryProvider);
  }

  public static MapFilterPresenter newInstance(MapFilterRepository repository) {
    return new MapFilterPresenter(repository);
  }

  /**
   * A repository is requested again on every call to get().
   */
  @Override public MapFilterPresenter get() {  
    return newInstance(repositoryProvider.get());
  }
}
