/*
 * Maps the PreferencesRepository interface to a value produced by DomainModule. The factory
 * resolves a PreferencesRepositoryImpl from its provider and hands it to the module's provide
 * method, whose result is returned.
 */
package de.belsanex.busguide.core.di;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCorePreferencesRepository$app_muensterReleaseFactory implements Factory<PreferencesRepository> {
  private final DomainModule module;

  /**
   * Provides the concrete implementation the module receives. It is resolved lazily inside get(),
   * so creating this factory does not construct the implementation.
   */
  private final Provider<PreferencesRepositoryImpl> repositoryProvider;

  public DomainModule_ProvideCorePreferencesRepository$app_muensterReleaseFactory(
      DomainModule module, Provider<PreferencesRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Behaves like the constructor: the module and provider are stored, not invoked, until get() is
   * called.
   */
  public static DomainModule_ProvideCorePreferencesRepository$app_muensterReleaseFactory create(
      DomainModule module, Provider<PreferencesRepositoryImpl> repositoryProvider) {
    return new DomainModule_ProvideCorePreferencesRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  public static PreferencesRepository provideCorePreferencesRepository$app_muensterRelease(
      DomainModule instance, PreferencesRepositoryImpl repository) {
    // The module method decides what is returned for the given implementation, and Preconditions.checkNotNullFromProvides
    // is applied to its result.
    return Preconditions.checkNotNullFromProvides(instance.provideCorePreferencesRepository$app_muensterRelease(repository));
  }

  @Override
  public PreferencesRepository get() {
    return provideCorePreferencesRepository$app_muensterRelease(module, repositoryProvider.get());
  }
}
