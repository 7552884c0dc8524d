/*
 * Builds TrafficReportRepositoryImpl from the standard traffic report API and a SchedulerProvider.
 * get pulls one value from each provider and forwards them to newInstance, which invokes the
 * constructor. Nothing is stored, so every get call creates a new repository.
 */
package de.belsanex.busguide.trafficinfo.report.standard;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficReportRepositoryImpl_Factory
    implements Factory<TrafficReportRepositoryImpl> {
  private final Provider<TrafficReportApi> apiProvider;

  /**
   * Despite the field's name, this is a Provider whose get yields the SchedulerProvider object
   * itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public TrafficReportRepositoryImpl_Factory(
      Provider<TrafficReportApi> apiProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static TrafficReportRepositoryImpl_Factory create(
      Provider<TrafficReportApi> apiProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new TrafficReportRepositoryImpl_Factory(apiProvider, schedulerProvider);
  }

  public static TrafficReportRepositoryImpl newInstance(TrafficReportApi api,
      SchedulerProvider schedulerProvider) {
    return new TrafficReportRepositoryImpl(api, schedulerProvider);
  }

  @Override
  public TrafficReportRepositoryImpl get() {
    return newInstance(apiProvider.get(), schedulerProvider.get());
  }
}
