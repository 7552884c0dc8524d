/*
 * Builds PushSettingAcceptorImpl objects from a PushApi and a ConfigRepository. get() queries the
 * API provider and then the config provider, and passes both results to newInstance, which calls
 * the implementation's constructor with them in that order.
 */
package de.belsanex.busguide.setting.app.push;

import de.belsanex.busguide.core.domain.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSettingAcceptorImpl_Factory implements Factory<PushSettingAcceptorImpl> {
  private final Provider<PushApi> apiProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public PushSettingAcceptorImpl_Factory(
      Provider<PushApi> apiProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static PushSettingAcceptorImpl_Factory create(
      Provider<PushApi> apiProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PushSettingAcceptorImpl_Factory(apiProvider, configRepositoryProvider);
  }

  /**
   * Lets callers build the acceptor from values they already hold, without providers; each call
   * creates a new object.
   */
  public static PushSettingAcceptorImpl newInstance(
      PushApi api, ConfigRepository configRepository) {
    return new PushSettingAcceptorImpl(api, configRepository);
  }

  @Override
  public PushSettingAcceptorImpl get() {
    return newInstance(apiProvider.get(), configRepositoryProvider.get());
  }
}
