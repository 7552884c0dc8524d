/*
 * Creates a MapFilterRepositoryImpl from a Context, a MapFilterApi and a SchedulerProvider. The
 * filter controllers take a Lazy API, but this repository receives its MapFilterApi resolved at
 * once, so the API is obtained whenever the repository is built. get() reads all three providers
 * and passes them to the constructor through newInstance.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.content.Context;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapFilterRepositoryImpl_Factory implements Factory<MapFilterRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<MapFilterApi> apiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MapFilterRepositoryImpl_Factory(
      Provider<Context> contextProvider,
      Provider<MapFilterApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {  
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MapFilterRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<MapFilterApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {  
    return new MapFilterRepositoryImpl_Factory(contextProvider, apiProvider, schedulerProvider);
  }

  public static MapFilterRepositoryImpl newInstance(Context context, MapFilterApi api, SchedulerProvider schedulerProvider) {
    return new MapFilterRepositoryImpl(context, api, schedulerProvider);
  }

  /**
   * Provider order is context, API, scheduler; none of the results is kept by the factory.
   */
  @Override public MapFilterRepositoryImpl get() {  
    return newInstance(contextProvider.get(), apiProvider.get(), schedulerProvider.get());
  }
}
