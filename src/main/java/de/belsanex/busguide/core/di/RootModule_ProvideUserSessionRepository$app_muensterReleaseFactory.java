/*
 * Supplies the UserSessionRepository binding from
 * RootModule.provideUserSessionRepository$app_muensterRelease. Unlike the factories that wrap
 * their result in Preconditions, this one returns the module's value as is, null included.
 */
package de.belsanex.busguide.core.di;

import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository;

import dagger.internal.Factory;

public final class RootModule_ProvideUserSessionRepository$app_muensterReleaseFactory implements Factory<UserSessionRepository> {
  private final RootModule module;

  public RootModule_ProvideUserSessionRepository$app_muensterReleaseFactory(RootModule module) {
    this.module = module;
  }

  public static RootModule_ProvideUserSessionRepository$app_muensterReleaseFactory create(
      RootModule module) {
    return new RootModule_ProvideUserSessionRepository$app_muensterReleaseFactory(module);
  }

  public static UserSessionRepository provideUserSessionRepository$app_muensterRelease(
      RootModule module) {
    return module.provideUserSessionRepository$app_muensterRelease();
  }

  /**
   * Each call delegates anew; any sharing of one instance is up to the module.
   */
  @Override
  public UserSessionRepository get() {
    return provideUserSessionRepository$app_muensterRelease(module);
  }
}
