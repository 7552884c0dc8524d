/*
 * Supplies the HEAG traffic report repository under its interface type by passing a concrete
 * HeagTrafficReportRepositoryImpl through the module's provide method. Each get call draws the
 * implementation from its own provider. The static provideHeagTrafficReportRepository does the
 * binding step and the null check, so the module decides which object callers of the interface
 * receive.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeagTrafficReportDomainModule_ProvideHeagTrafficReportRepositoryFactory
    implements Factory<HeagTrafficReportRepository> {
  private final HeagTrafficReportDomainModule module;

  private final Provider<HeagTrafficReportRepositoryImpl> repositoryProvider;

  public HeagTrafficReportDomainModule_ProvideHeagTrafficReportRepositoryFactory(
      HeagTrafficReportDomainModule module,
      Provider<HeagTrafficReportRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static HeagTrafficReportDomainModule_ProvideHeagTrafficReportRepositoryFactory create(
      HeagTrafficReportDomainModule module,
      Provider<HeagTrafficReportRepositoryImpl> repositoryProvider) {
    return new HeagTrafficReportDomainModule_ProvideHeagTrafficReportRepositoryFactory(
        module, repositoryProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides turns it into a NullPointerException
   * instead of handing it out as the repository.
   */
  public static HeagTrafficReportRepository provideHeagTrafficReportRepository(
      HeagTrafficReportDomainModule module, HeagTrafficReportRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(module.provideHeagTrafficReportRepository(
        repository));
  }

  @Override
  public HeagTrafficReportRepository get() {
    return provideHeagTrafficReportRepository(module, repositoryProvider.get());
  }
}
