/*
 * Binds the LinePlanRepository interface by passing a LinePlanRepositoryImpl from its provider
 * into LinePlanDomainModule.provideLinePlanRepository and returning what the module gives back.
 * LinePlanPresenter_Factory asks for the interface type this binding supplies.
 */
package de.belsanex.busguide.netplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LinePlanDomainModule_ProvideLinePlanRepositoryFactory implements Factory<LinePlanRepository> {
  private final LinePlanDomainModule module;

  /**
   * Supplies the concrete repository, which is the type LinePlanRepositoryImpl_Factory builds from
   * a Context, the LinePlanApi and a SchedulerProvider.
   */
  private final Provider<LinePlanRepositoryImpl> repositoryProvider;

  public LinePlanDomainModule_ProvideLinePlanRepositoryFactory(LinePlanDomainModule module,
      Provider<LinePlanRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LinePlanRepository get() {
    return provideLinePlanRepository(module, repositoryProvider.get());
  }

  public static LinePlanDomainModule_ProvideLinePlanRepositoryFactory create(
      LinePlanDomainModule module, Provider<LinePlanRepositoryImpl> repositoryProvider) {
    return new LinePlanDomainModule_ProvideLinePlanRepositoryFactory(module, repositoryProvider);
  }

  /**
   * A null from the module triggers a NullPointerException in checkNotNullFromProvides.
   */
  public static LinePlanRepository provideLinePlanRepository(LinePlanDomainModule instance,
      LinePlanRepositoryImpl repository) {
    // Wraps the module's result with Preconditions.checkNotNullFromProvides, matching the other module-provided bindings.
    return Preconditions.checkNotNullFromProvides(instance.provideLinePlanRepository(repository));
  }
}
