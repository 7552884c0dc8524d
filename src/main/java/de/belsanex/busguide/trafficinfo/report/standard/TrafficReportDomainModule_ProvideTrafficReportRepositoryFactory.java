/*
 * Exposes a TrafficReportRepositoryImpl as the TrafficReportRepository interface through the
 * module's provide method. get takes an implementation from its provider and hands it, with the
 * module, to the static provideTrafficReportRepository. That method returns the module's result
 * after a null check. What comes back is whatever the module returns, so it need not be the object
 * that was passed in.
 */
package de.belsanex.busguide.trafficinfo.report.standard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrafficReportDomainModule_ProvideTrafficReportRepositoryFactory
    implements Factory<TrafficReportRepository> {
  private final TrafficReportDomainModule module;

  private final Provider<TrafficReportRepositoryImpl> repositoryProvider;

  public TrafficReportDomainModule_ProvideTrafficReportRepositoryFactory(
      TrafficReportDomainModule module,
      Provider<TrafficReportRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static TrafficReportDomainModule_ProvideTrafficReportRepositoryFactory create(
      TrafficReportDomainModule module,
      Provider<TrafficReportRepositoryImpl> repositoryProvider) {
    return new TrafficReportDomainModule_ProvideTrafficReportRepositoryFactory(
        module, repositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module yields null.
   */
  public static TrafficReportRepository provideTrafficReportRepository(
      TrafficReportDomainModule module, TrafficReportRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(module.provideTrafficReportRepository(
        repository));
  }

  @Override
  public TrafficReportRepository get() {
    return provideTrafficReportRepository(module, repositoryProvider.get());
  }
}
