/*
 * Supplies the TutorialRepository binding by delegating to
 * TutorialDomainModule.provideTutorialRepository, which receives a TutorialRepositoryImpl. get
 * resolves the implementation from its provider on each call, so any sharing depends on that
 * provider, then routes it through the static provideTutorialRepository.
 */
package de.belsanex.busguide.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TutorialDomainModule_ProvideTutorialRepositoryFactory implements Factory<TutorialRepository> {
  private final TutorialDomainModule module;

  private final Provider<TutorialRepositoryImpl> repositoryProvider;

  public TutorialDomainModule_ProvideTutorialRepositoryFactory(TutorialDomainModule module,
      Provider<TutorialRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static TutorialDomainModule_ProvideTutorialRepositoryFactory create(TutorialDomainModule module,
      Provider<TutorialRepositoryImpl> repositoryProvider) {
    return new TutorialDomainModule_ProvideTutorialRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Being static, this lets callers holding a module and an implementation get the binding without
   * a factory; a null from the module makes checkNotNullFromProvides throw a NullPointerException
   * instead of returning it.
   */
  public static TutorialRepository provideTutorialRepository(TutorialDomainModule instance,
      TutorialRepositoryImpl repository) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTutorialRepository(repository));
  }

  @Override
  public TutorialRepository get() {
    return provideTutorialRepository(module, repositoryProvider.get());
  }
}
