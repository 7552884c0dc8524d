/*
 * Builds NavigationSettingPreferences from a PreferencesRepository. The provider given to create
 * or the constructor is kept. Each get resolves the repository from it and hands it to
 * newInstance, which calls the constructor. Callers that already hold a repository can use
 * newInstance directly.
 */
package de.belsanex.busguide.navigation;

import de.belsanex.busguide.core.domain.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationSettingPreferences_Factory
    implements Factory<NavigationSettingPreferences> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public NavigationSettingPreferences_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static NavigationSettingPreferences_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new NavigationSettingPreferences_Factory(preferencesRepositoryProvider);
  }

  public static NavigationSettingPreferences newInstance(
      PreferencesRepository preferencesRepository) {
    return new NavigationSettingPreferences(preferencesRepository);
  }

  @Override
  public NavigationSettingPreferences get() {
    // Every call constructs a new settings object over whatever repository the provider returns.
    return newInstance(preferencesRepositoryProvider.get());
  }
}
