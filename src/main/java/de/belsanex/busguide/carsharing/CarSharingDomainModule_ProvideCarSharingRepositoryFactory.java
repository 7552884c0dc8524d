/*
 * Exposes a CarSharingRepositoryImpl as the CarSharingRepository type by routing it through the
 * module's provideCarSharingRepository. get() pulls an implementation from the provider and passes
 * it, with the stored module, to the static helper. That helper guards the module's result with
 * Preconditions.checkNotNullFromProvides.
 */
package de.belsanex.busguide.carsharing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarSharingDomainModule_ProvideCarSharingRepositoryFactory implements Factory<CarSharingRepository> {
  private final CarSharingDomainModule module;

  private final Provider<CarSharingRepositoryImpl> repositoryProvider;

  public CarSharingDomainModule_ProvideCarSharingRepositoryFactory(CarSharingDomainModule module,
      Provider<CarSharingRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static CarSharingDomainModule_ProvideCarSharingRepositoryFactory create(CarSharingDomainModule module,
      Provider<CarSharingRepositoryImpl> repositoryProvider) {
    return new CarSharingDomainModule_ProvideCarSharingRepositoryFactory(module, repositoryProvider);
  }

  public static CarSharingRepository provideCarSharingRepository(CarSharingDomainModule instance,
      CarSharingRepositoryImpl repository) {
    // Whatever the module returns is passed on unchanged once it passes the null check, so the
    // module decides the concrete object callers see.
    return Preconditions.checkNotNullFromProvides(instance.provideCarSharingRepository(repository));
  }

  @Override public CarSharingRepository get() {
    return provideCarSharingRepository(module, repositoryProvider.get());
  }
}
