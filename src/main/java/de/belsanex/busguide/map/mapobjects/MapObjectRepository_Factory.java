/*
 * Builds a MapObjectRepository from a MapObjectApi, a MapFilterRepository and a SchedulerProvider.
 * The repository's constructor thus links the map-object API with the vehicle-filter side through
 * the MapFilterRepository interface. get() resolves all three providers and calls newInstance,
 * which just runs the constructor.
 */
package de.belsanex.busguide.map.mapobjects;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapObjectRepository_Factory implements Factory<MapObjectRepository> {
  private final Provider<MapObjectApi> mapObjectApiProvider;

  private final Provider<MapFilterRepository> mapFilterRepositoryProvider;

  /**
   * Same SchedulerProvider type that the marker presenter and the filter repositories in this
   * document receive.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public MapObjectRepository_Factory(
      Provider<MapObjectApi> mapObjectApiProvider,
      Provider<MapFilterRepository> mapFilterRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {  
    this.mapObjectApiProvider = mapObjectApiProvider;
    this.mapFilterRepositoryProvider = mapFilterRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MapObjectRepository_Factory create(
      Provider<MapObjectApi> mapObjectApiProvider,
      Provider<MapFilterRepository> mapFilterRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {  
    return new MapObjectRepository_Factory(mapObjectApiProvider, mapFilterRepositoryProvider, schedulerProvider);
  }

  public static MapObjectRepository newInstance(MapObjectApi mapObjectApi, MapFilterRepository mapFilterRepository, SchedulerProvider schedulerProvider) {
    return new MapObjectRepository(mapObjectApi, mapFilterRepository, schedulerProvider);
  }

  /**
   * Arguments are evaluated left to right, so the API provider is asked before the filter
   * repository and the scheduler; nothing is cached between calls.
   */
  @Override public MapObjectRepository get() {  
    return newInstance(mapObjectApiProvider.get(), mapFilterRepositoryProvider.get(), schedulerProvider.get());
  }
}
