/*
 * Builds a DefectDetectorRepositoryImpl from five dependencies: an Android Context, a StationApi,
 * a DefectApi, a LocationSource and a SchedulerProvider. Each get() pulls one value from each of
 * the five stored providers and passes them in that fixed order to newInstance, which calls the
 * constructor; nothing is cached between calls. create and the constructor only store the
 * providers.
 */
package de.belsanex.busguide.defects.domain;

import android.content.Context;

import app.location.LocationSource;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.search.StationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefectDetectorRepositoryImpl_Factory
    implements Factory<DefectDetectorRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<StationApi> stationApiProvider;

  private final Provider<DefectApi> defectApiProvider;

  /**
   * Supplies the LocationSource, which is passed on as the locationRepository argument.
   */
  private final Provider<LocationSource> locationRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DefectDetectorRepositoryImpl_Factory(
      Provider<Context> contextProvider,
      Provider<StationApi> stationApiProvider,
      Provider<DefectApi> defectApiProvider,
      Provider<LocationSource> locationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.stationApiProvider = stationApiProvider;
    this.defectApiProvider = defectApiProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static DefectDetectorRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<StationApi> stationApiProvider,
      Provider<DefectApi> defectApiProvider,
      Provider<LocationSource> locationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DefectDetectorRepositoryImpl_Factory(
        contextProvider,
        stationApiProvider,
        defectApiProvider,
        locationRepositoryProvider,
        schedulerProvider);
  }

  /**
   * Static, so the implementation can be built from ready values without any providers; it adds no
   * checks, so a null argument goes straight into the constructor.
   */
  public static DefectDetectorRepositoryImpl newInstance(
      Context context,
      StationApi stationApi,
      DefectApi defectApi,
      LocationSource locationRepository,
      SchedulerProvider schedulerProvider) {
    return new DefectDetectorRepositoryImpl(
        context, stationApi, defectApi, locationRepository, schedulerProvider);
  }

  @Override
  public DefectDetectorRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the Context is obtained first and the
    // SchedulerProvider last; if one provider throws, the ones after it are not resolved.
    return newInstance(
        contextProvider.get(),
        stationApiProvider.get(),
        defectApiProvider.get(),
        locationRepositoryProvider.get(),
        schedulerProvider.get());
  }
}
