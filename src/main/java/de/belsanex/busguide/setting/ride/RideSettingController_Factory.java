/*
 * Builds RideSettingController objects for Dagger by taking a PreferencesRepository from the
 * stored provider and passing it to the controller's constructor. The instance method get() uses
 * the provider, while the static newInstance builds a controller from a repository the caller has
 * already resolved.
 */
package de.belsanex.busguide.setting.ride;

import de.belsanex.busguide.core.domain.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideSettingController_Factory implements Factory<RideSettingController> {
  /**
   * Asked for a repository again on every get(), so this factory keeps no repository of its own.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public RideSettingController_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static RideSettingController_Factory create(Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new RideSettingController_Factory(preferencesRepositoryProvider);
  }

  public static RideSettingController newInstance(PreferencesRepository preferencesRepository) {
    return new RideSettingController(preferencesRepository);
  }

  @Override
  public RideSettingController get() {
    // Each call builds a new controller, and nothing is cached here.
    return newInstance(preferencesRepositoryProvider.get());
  }
}
