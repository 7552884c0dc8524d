package de.belsanex.busguide.defects.domain;

import android.content.Context;

import app.location.LocationSource;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.search.StationApi;

import inject.internal.b_2;

import j.a.a;

/**
 * Builds DefectDetectorRepositoryImpl from five dependencies, each resolved lazily through its own
 * provider.
 */
public final class DefectDetectorRepositoryImpl_Factory
    implements b_2<DefectDetectorRepositoryImpl> {
  private final a<Context> contextProvider;

  private final a<StationApi> stationApiProvider;

  private final a<DefectApi> defectApiProvider;

  /**
   * The LocationSource provider feeds the constructor parameter named locationRepository.
   */
  private final a<LocationSource> locationRepositoryProvider;

  private final a<SchedulerProvider> schedulerProvider;

  public DefectDetectorRepositoryImpl_Factory(
      a<Context> contextProvider,
      a<StationApi> stationApiProvider,
      a<DefectApi> defectApiProvider,
      a<LocationSource> locationRepositoryProvider,
      a<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.stationApiProvider = stationApiProvider;
    this.defectApiProvider = defectApiProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static DefectDetectorRepositoryImpl_Factory create(
      a<Context> contextProvider,
      a<StationApi> stationApiProvider,
      a<DefectApi> defectApiProvider,
      a<LocationSource> locationRepositoryProvider,
      a<SchedulerProvider> schedulerProvider) {
    return new DefectDetectorRepositoryImpl_Factory(
        contextProvider,
        stationApiProvider,
        defectApiProvider,
        locationRepositoryProvider,
        schedulerProvider);
  }

  /**
   * Argument order must match the DefectDetectorRepositoryImpl constructor: context, station API,
   * defect API, location source, schedulers. Swapping two of the same type would compile without
   * error.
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
    // All five providers are asked on every call, so a new repository is built each time unless
    // this factory is wrapped further up.
    return newInstance(
        contextProvider.get(),
        stationApiProvider.get(),
        defectApiProvider.get(),
        locationRepositoryProvider.get(),
        schedulerProvider.get());
  }
}
