package de.belsanex.busguide.map.vehiclefilter;

import android.content.Context;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import inject.internal.b_2;

import j.a.a;

/**
 * Builds MapFilterRepositoryImpl from a Context, the MapFilterApi and a scheduler source.
 */
public final class MapFilterRepositoryImpl_Factory implements b_2<MapFilterRepositoryImpl> {
  private final a<Context> contextProvider;

  private final a<MapFilterApi> apiProvider;

  private final a<SchedulerProvider> schedulerProvider;

  public MapFilterRepositoryImpl_Factory(
      a<Context> contextProvider,
      a<MapFilterApi> apiProvider,
      a<SchedulerProvider> schedulerProvider) {  
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MapFilterRepositoryImpl_Factory create(
      a<Context> contextProvider,
      a<MapFilterApi> apiProvider,
      a<SchedulerProvider> schedulerProvider) {  
    return new MapFilterRepositoryImpl_Factory(contextProvider, apiProvider, schedulerProvider);
  }

  public static MapFilterRepositoryImpl newInstance(Context context, MapFilterApi api, SchedulerProvider schedulerProvider) {
    return new MapFilterRepositoryImpl(context, api, schedulerProvider);
  }

  /**
   * The Context, API and scheduler are resolved fresh on each get(), and nothing is held between
   * calls.
   */
  @Override public MapFilterRepositoryImpl get() {  
    return newInstance(contextProvider.get(), apiProvider.get(), schedulerProvider.get());
  }
}
