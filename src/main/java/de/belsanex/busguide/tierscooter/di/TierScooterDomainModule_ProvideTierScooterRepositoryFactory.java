/*
 * Exposes TierScooterDomainModule's provideTierScooterRepository method as a factory, letting
 * TierScooterRepositoryImpl stand in for the TierScooterRepository interface. get() takes an
 * implementation from the provider, passes it to the module through the static
 * provideTierScooterRepository and returns the module's result after a null check.
 */
package de.belsanex.busguide.tierscooter.di;

import de.belsanex.busguide.tierscooter.domain.repository.TierScooterRepository;
import de.belsanex.busguide.tierscooter.domain.repository.TierScooterRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TierScooterDomainModule_ProvideTierScooterRepositoryFactory implements Factory<TierScooterRepository> {
  private final TierScooterDomainModule module;

  /**
   * Supplies the concrete implementation; whether each get() sees the same object depends on how
   * this provider is scoped.
   */
  private final Provider<TierScooterRepositoryImpl> repositoryProvider;

  public TierScooterDomainModule_ProvideTierScooterRepositoryFactory(TierScooterDomainModule module, Provider<TierScooterRepositoryImpl> repositoryProvider) {
      this.module = module;
      this.repositoryProvider = repositoryProvider;
   }

  @Override
  public TierScooterRepository get() {
    return provideTierScooterRepository(module, repositoryProvider.get());
  }

  public static TierScooterDomainModule_ProvideTierScooterRepositoryFactory create(TierScooterDomainModule module, Provider<TierScooterRepositoryImpl> repositoryProvider) {
    return new TierScooterDomainModule_ProvideTierScooterRepositoryFactory(module, repositoryProvider);
  }

  public static TierScooterRepository provideTierScooterRepository(TierScooterDomainModule module, TierScooterRepositoryImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches code that depends on TierScooterRepository.
    return Preconditions.checkNotNullFromProvides(module.provideTierScooterRepository(impl));
  }
}
