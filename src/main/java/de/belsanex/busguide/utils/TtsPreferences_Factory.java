/*
 * Creates TtsPreferences objects from a PreferencesRepository. The provider is asked for a value
 * only when get runs, once per call, and the result goes to newInstance, the single caller of the
 * TtsPreferences constructor; create and newInstance let callers build a factory or an instance
 * directly.
 */
package de.belsanex.busguide.utils;

import dagger.internal.Factory;

import de.belsanex.busguide.core.domain.PreferencesRepository;

import javax.inject.Provider;

public final class TtsPreferences_Factory implements Factory<TtsPreferences> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public TtsPreferences_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static TtsPreferences_Factory create(Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new TtsPreferences_Factory(preferencesRepositoryProvider);
  }

  public static TtsPreferences newInstance(PreferencesRepository preferencesRepository) {
    return new TtsPreferences(preferencesRepository);
  }

  @Override
  public TtsPreferences get() {
    return newInstance(preferencesRepositoryProvider.get());
  }
}
