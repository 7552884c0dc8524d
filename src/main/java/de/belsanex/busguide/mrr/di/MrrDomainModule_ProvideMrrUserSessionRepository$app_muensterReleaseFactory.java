/*
 * Exposes MrrDomainModule's provideMrrUserSessionRepository$app_muensterRelease as a Factory for
 * MrrUserSessionRepository. On each get, an MrrUserSessionRepositoryImpl is taken from its
 * provider and passed with the module to the static helper. The helper returns the module's result
 * only if it is non-null.
 */
package de.belsanex.busguide.mrr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepositoryImpl;

import javax.inject.Provider;

public final class MrrDomainModule_ProvideMrrUserSessionRepository$app_muensterReleaseFactory implements Factory<MrrUserSessionRepository> {
  private final MrrDomainModule module;

  private final Provider<MrrUserSessionRepositoryImpl> repositoryProvider;

  public MrrDomainModule_ProvideMrrUserSessionRepository$app_muensterReleaseFactory(MrrDomainModule module, Provider<MrrUserSessionRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static MrrDomainModule_ProvideMrrUserSessionRepository$app_muensterReleaseFactory create(MrrDomainModule module, Provider<MrrUserSessionRepositoryImpl> repositoryProvider) {
    return new MrrDomainModule_ProvideMrrUserSessionRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  public static MrrUserSessionRepository provideMrrUserSessionRepository$app_muensterRelease(MrrDomainModule instance, MrrUserSessionRepositoryImpl repository) {
    // The NullPointerException thrown here for a null module result surfaces at the point of
    // injection, not later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideMrrUserSessionRepository$app_muensterRelease(repository));
  }

  @Override
  public MrrUserSessionRepository get() {
    MrrUserSessionRepository provided = provideMrrUserSessionRepository$app_muensterRelease(module, repositoryProvider.get());
    return provided;
  }
}
