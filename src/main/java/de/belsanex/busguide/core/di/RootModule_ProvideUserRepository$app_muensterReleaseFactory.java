/*
 * Supplies the UserRepository binding straight from
 * RootModule.provideUserRepository$app_muensterRelease, with no dependencies and no null check. A
 * null from the module is therefore returned to the caller as null rather than raising an
 * exception.
 */
package de.belsanex.busguide.core.di;

import de.torvero.ticketing.kit.user.domain.repository.UserRepository;

import dagger.internal.Factory;

public final class RootModule_ProvideUserRepository$app_muensterReleaseFactory implements Factory<UserRepository> {
  private final RootModule module;

  public RootModule_ProvideUserRepository$app_muensterReleaseFactory(RootModule module) {
    this.module = module;
  }

  public static RootModule_ProvideUserRepository$app_muensterReleaseFactory create(
      RootModule module) {
    return new RootModule_ProvideUserRepository$app_muensterReleaseFactory(module);
  }

  public static UserRepository provideUserRepository$app_muensterRelease(RootModule module) {
    return module.provideUserRepository$app_muensterRelease();
  }

  @Override
  public UserRepository get() {
    return provideUserRepository$app_muensterRelease(module);
  }
}
