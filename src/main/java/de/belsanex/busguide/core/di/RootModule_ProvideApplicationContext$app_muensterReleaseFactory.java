/*
 * Exposes the module's Context as a binding. get() calls
 * RootModule.provideApplicationContext$app_muensterRelease with no inputs and fails with
 * NullPointerException if it returns null.
 */
package de.belsanex.busguide.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootModule_ProvideApplicationContext$app_muensterReleaseFactory implements Factory<Context> {
  private final RootModule module;

  public RootModule_ProvideApplicationContext$app_muensterReleaseFactory(RootModule module) {
    this.module = module;
  }

  public static RootModule_ProvideApplicationContext$app_muensterReleaseFactory create(
      RootModule module) {
    return new RootModule_ProvideApplicationContext$app_muensterReleaseFactory(module);
  }

  /**
   * Lets callers obtain the Context from a module instance without building a factory, with the
   * same null check as get().
   */
  public static Context provideApplicationContext$app_muensterRelease(RootModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideApplicationContext$app_muensterRelease());
  }

  @Override
  public Context get() {
    return provideApplicationContext$app_muensterRelease(module);
  }
}
