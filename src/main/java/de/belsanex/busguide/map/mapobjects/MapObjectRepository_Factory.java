package de.belsanex.busguide.map.mapobjects;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepository;

import inject.internal.b_2;

import j.a.a;

/**
 * Builds MapObjectRepository from the map-object API, the map filter repository and a scheduler
 * source.
 */
public final class MapObjectRepository_Factory implements b_2<MapObjectRepository> {
  private final a<MapObjectApi> mapObjectApiProvider;

  private final a<MapFilterRepository> mapFilterRepositoryProvider;

  private final a<SchedulerProvider> schedulerProvider;

  public MapObjectRepository_Factory(
      a<MapObjectApi> mapObjectApiProvider,
      a<MapFilterRepository> mapFilterRepositoryProvider,
      a<SchedulerProvider> schedulerProvider) {  
    this.mapObjectApiProvider = mapObjectApiProvider;
    this.mapFilterRepositoryProvider = mapFilterRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MapObjectRepository_Factory create(
      a<MapObjectApi> mapObjectApiProvider,
      a<MapFilterRepository> mapFilterRepositoryProvider,
      a<SchedulerProvider> schedulerProvider) {  
    return new MapObjectRepository_Factory(mapObjectApiProvider, mapFilterRepositoryProvider, schedulerProvider);
  }

  public static MapObjectRepository newInstance(MapObjectApi mapObjectApi, MapFilterRepository mapFilterRepository, SchedulerProvider schedulerProvider) {
    return new MapObjectRepository(mapObjectApi, mapFilterRepository, schedulerProvider);
  }

  /**
   * The API, filter repository and scheduler providers are resolved fresh on each get(). Nothing
   * is cached here.
   */
  @Override public MapObjectRepository get() {  
    return newInstance(mapObjectApiProvider.get(), mapFilterRepositoryProvider.get(), schedulerProvider.get());
  }
}
