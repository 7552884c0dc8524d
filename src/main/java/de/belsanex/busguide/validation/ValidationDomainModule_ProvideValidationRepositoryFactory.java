/*
 * Exposes a ValidationRepository to Dagger by passing a ValidationRepositoryImpl from
 * repositoryProvider through ValidationDomainModule.provideValidationRepository. The module and
 * provider are fixed at construction, and create() and the constructor produce the same factory.
 * get() resolves the implementation first and only then lets the module choose what to return, so
 * the implementation's own dependencies are built before the module method runs.
 */
package de.belsanex.busguide.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValidationDomainModule_ProvideValidationRepositoryFactory implements Factory<ValidationRepository > {
  private final ValidationDomainModule module;

  private final Provider<ValidationRepositoryImpl> repositoryProvider;

  public ValidationDomainModule_ProvideValidationRepositoryFactory(
      ValidationDomainModule module,
      Provider<ValidationRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static ValidationDomainModule_ProvideValidationRepositoryFactory create(
      ValidationDomainModule module,
      Provider<ValidationRepositoryImpl> repositoryProvider) {
    return new ValidationDomainModule_ProvideValidationRepositoryFactory(module, repositoryProvider);
  }

  public static ValidationRepository  provideValidationRepository(ValidationDomainModule instance,
      ValidationRepositoryImpl repository) {
    // The module decides which repository object is exposed; its return value goes through
    // Preconditions.checkNotNullFromProvides before callers see it.
    return Preconditions.checkNotNullFromProvides(instance.provideValidationRepository(repository));
  }

  @Override
  public ValidationRepository  get() {
    // Each call asks the provider again; this class keeps no instance of its own.
    return provideValidationRepository(module, repositoryProvider.get());
  }
}
