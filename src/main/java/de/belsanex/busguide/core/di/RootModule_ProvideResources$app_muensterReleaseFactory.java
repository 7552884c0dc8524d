/*
 * Provides Android Resources by calling RootModule.provideResources$app_muensterRelease, which
 * takes no inputs. get() and the static method share this path, and a null result becomes a
 * NullPointerException.
 */
package de.belsanex.busguide.core.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootModule_ProvideResources$app_muensterReleaseFactory implements Factory<Resources> {
  private final RootModule module;

  public RootModule_ProvideResources$app_muensterReleaseFactory(RootModule module) {
    this.module = module;
  }

  public static RootModule_ProvideResources$app_muensterReleaseFactory create(RootModule module) {
    return new RootModule_ProvideResources$app_muensterReleaseFactory(module);
  }

  public static Resources provideResources$app_muensterRelease(RootModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideResources$app_muensterRelease());
  }

  /**
   * No caching: each call goes back to the module.
   */
  @Override
  public Resources get() {
    return provideResources$app_muensterRelease(module);
  }
}
