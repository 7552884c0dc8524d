/*
 * Builds HeagTrafficReportRepositoryImpl from the HEAG traffic report API and a SchedulerProvider.
 * get pulls one value from each provider and forwards them to newInstance, which invokes the
 * constructor. No instance is kept, so every get call yields a new repository object.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeagTrafficReportRepositoryImpl_Factory
    implements Factory<HeagTrafficReportRepositoryImpl> {
  private final Provider<HeagTrafficReportApi> apiProvider;

  /**
   * Despite its name, this field is a Provider of SchedulerProvider; calling get on it yields the
   * SchedulerProvider that the repository receives.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public HeagTrafficReportRepositoryImpl_Factory(
      Provider<HeagTrafficReportApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static HeagTrafficReportRepositoryImpl_Factory create(
      Provider<HeagTrafficReportApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new HeagTrafficReportRepositoryImpl_Factory(apiProvider, schedulerProvider);
  }

  /**
   * Takes the API first and the scheduler provider second, in the constructor's parameter order.
   */
  public static HeagTrafficReportRepositoryImpl newInstance(HeagTrafficReportApi api,
      SchedulerProvider schedulerProvider) {
    return new HeagTrafficReportRepositoryImpl(api, schedulerProvider);
  }

  @Override
  public HeagTrafficReportRepositoryImpl get() {
    return newInstance(apiProvider.get(), schedulerProvider.get());
  }
}
