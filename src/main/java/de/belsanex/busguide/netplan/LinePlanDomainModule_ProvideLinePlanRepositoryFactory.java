package de.belsanex.busguide.netplan;

import inject.internal.b_2;
import inject.internal.d_2;

import j.a.a;

/**
 * Maps LinePlanRepository to LinePlanRepositoryImpl through the module. The impl is resolved from
 * its provider each time get() runs.
 */
public final class LinePlanDomainModule_ProvideLinePlanRepositoryFactory implements b_2<LinePlanRepository> {
  private final LinePlanDomainModule module;

  private final a<LinePlanRepositoryImpl> repositoryProvider;

  public LinePlanDomainModule_ProvideLinePlanRepositoryFactory(LinePlanDomainModule module,
      a<LinePlanRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LinePlanRepository get() {
    return provideLinePlanRepository(module, repositoryProvider.get());
  }

  public static LinePlanDomainModule_ProvideLinePlanRepositoryFactory create(
      LinePlanDomainModule module, a<LinePlanRepositoryImpl> repositoryProvider) {
    return new LinePlanDomainModule_ProvideLinePlanRepositoryFactory(module, repositoryProvider);
  }

  public static LinePlanRepository provideLinePlanRepository(LinePlanDomainModule instance,
      LinePlanRepositoryImpl repository) {
    // Wraps the module's result with d_2.d, matching the other module-provided bindings.
    return d_2.d(instance.provideLinePlanRepository(repository));
  }
}
