/*
 * Exposes MrrDomainModule's provideMyBikeRepository$app_muensterRelease as a Factory for
 * MyBikeRepository. get fetches a MyBikeRepositoryImpl from its provider, lets the module turn it
 * into the interface binding through the static helper, and returns the non-null result.
 */
package de.belsanex.busguide.mrr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.belsanex.busguide.mrr.mybike.MyBikeRepository;
import de.belsanex.busguide.mrr.mybike.MyBikeRepositoryImpl;

import javax.inject.Provider;

public final class MrrDomainModule_ProvideMyBikeRepository$app_muensterReleaseFactory implements Factory<MyBikeRepository> {
  private final MrrDomainModule module;

  private final Provider<MyBikeRepositoryImpl> repositoryProvider;

  public MrrDomainModule_ProvideMyBikeRepository$app_muensterReleaseFactory(MrrDomainModule module, Provider<MyBikeRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static MrrDomainModule_ProvideMyBikeRepository$app_muensterReleaseFactory create(MrrDomainModule module, Provider<MyBikeRepositoryImpl> repositoryProvider) {
    return new MrrDomainModule_ProvideMyBikeRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  public static MyBikeRepository provideMyBikeRepository$app_muensterRelease(MrrDomainModule instance, MyBikeRepositoryImpl repository) {
    // A null result from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMyBikeRepository$app_muensterRelease(repository));
  }

  @Override
  public MyBikeRepository get() {
    MyBikeRepository provided = provideMyBikeRepository$app_muensterRelease(module, repositoryProvider.get());
    return provided;
  }
}
