/*
 * Binds the ConfigRepository interface to an implementation. get() pulls a ConfigRepositoryImpl
 * from repositoryProvider and hands it to RootModule.provideConfigRepository$app_muensterRelease,
 * whose return value becomes the binding. A null return is rejected with NullPointerException. The
 * factory holds only the module and the provider, so the instance's lifetime is decided by those
 * two.
 */
package de.belsanex.busguide.core.di;

import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.core.domain.ConfigRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootModule_ProvideConfigRepository$app_muensterReleaseFactory implements Factory<ConfigRepository> {
  private final RootModule module;

  private final Provider<ConfigRepositoryImpl> repositoryProvider;

  public RootModule_ProvideConfigRepository$app_muensterReleaseFactory(RootModule module,
      Provider<ConfigRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static RootModule_ProvideConfigRepository$app_muensterReleaseFactory create(
      RootModule module, Provider<ConfigRepositoryImpl> repositoryProvider) {
    return new RootModule_ProvideConfigRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  /**
   * The ConfigRepositoryImpl argument must already be resolved by the caller; get() does this
   * through repositoryProvider just before the call.
   */
  public static ConfigRepository provideConfigRepository$app_muensterRelease(RootModule module,
      ConfigRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(module.provideConfigRepository$app_muensterRelease(repository));
  }

  @Override
  public ConfigRepository get() {
    return provideConfigRepository$app_muensterRelease(module, repositoryProvider.get());
  }
}
