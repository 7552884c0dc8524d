/*
 * Creates CheckUpdateRepository objects whose only dependency is a PreferencesRepository. The
 * stored provider is queried afresh in every get call and its value handed to newInstance, so
 * whether instances share one PreferencesRepository depends on how that provider is bound; create
 * and newInstance are static entry points.
 */
package de.belsanex.busguide.update;

import dagger.internal.Factory;

import de.belsanex.busguide.core.domain.PreferencesRepository;

import javax.inject.Provider;

public final class CheckUpdateRepository_Factory implements Factory<CheckUpdateRepository> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public CheckUpdateRepository_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static CheckUpdateRepository_Factory create(Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new CheckUpdateRepository_Factory(preferencesRepositoryProvider);
  }

  public static CheckUpdateRepository newInstance(PreferencesRepository preferencesRepository) {
    return new CheckUpdateRepository(preferencesRepository);
  }

  @Override
  public CheckUpdateRepository get() {
    return newInstance(preferencesRepositoryProvider.get());
  }
}
