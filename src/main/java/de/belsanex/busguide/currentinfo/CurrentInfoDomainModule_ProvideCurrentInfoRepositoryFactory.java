/*
 * Exposes CurrentInfoRepositoryImpl as the CurrentInfoRepository binding by passing the
 * implementation through CurrentInfoDomainModule.provideCurrentInfoRepository. The implementation
 * comes from a provider, which the CurrentInfoRepositoryImpl factory in this package can fill.
 * get() resolves it on each call, lets the module return it under the interface type, and throws
 * if the module returns null.
 */
package de.belsanex.busguide.currentinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CurrentInfoDomainModule_ProvideCurrentInfoRepositoryFactory implements Factory<CurrentInfoRepository> {
  private final CurrentInfoDomainModule module;

  /**
   * Typed to the concrete class, so the module receives the implementation rather than the
   * interface it publishes.
   */
  private final Provider<CurrentInfoRepositoryImpl> repositoryProvider;

  public CurrentInfoDomainModule_ProvideCurrentInfoRepositoryFactory(
      CurrentInfoDomainModule module, Provider<CurrentInfoRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CurrentInfoRepository get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideCurrentInfoRepository(repositoryProvider.get()));
  }

  public static CurrentInfoDomainModule_ProvideCurrentInfoRepositoryFactory create(
      CurrentInfoDomainModule module, Provider<CurrentInfoRepositoryImpl> repositoryProvider) {
    return new CurrentInfoDomainModule_ProvideCurrentInfoRepositoryFactory(module, repositoryProvider);
  }

  public static CurrentInfoRepository provideCurrentInfoRepository(
      CurrentInfoDomainModule instance, CurrentInfoRepositoryImpl currentInfoRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCurrentInfoRepository(currentInfoRepositoryImpl));
  }
}
