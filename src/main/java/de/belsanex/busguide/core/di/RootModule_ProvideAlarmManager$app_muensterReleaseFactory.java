/*
 * Builds an AlarmManager on demand. get() first asks contextProvider for a Context, then passes it
 * to RootModule.provideAlarmManager$app_muensterRelease. The static helper throws
 * NullPointerException if the module returns null. Nothing is cached, so each get() resolves the
 * Context and calls the module again.
 */
package de.belsanex.busguide.core.di;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootModule_ProvideAlarmManager$app_muensterReleaseFactory implements Factory<AlarmManager> {
  private final RootModule module;

  /**
   * Only queried inside get(); the constructor stores the provider without calling it, so building
   * this factory does not resolve a Context.
   */
  private final Provider<Context> contextProvider;

  public RootModule_ProvideAlarmManager$app_muensterReleaseFactory(RootModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static RootModule_ProvideAlarmManager$app_muensterReleaseFactory create(RootModule module,
      Provider<Context> contextProvider) {
    return new RootModule_ProvideAlarmManager$app_muensterReleaseFactory(module, contextProvider);
  }

  public static AlarmManager provideAlarmManager$app_muensterRelease(RootModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideAlarmManager$app_muensterRelease(context));
  }

  @Override
  public AlarmManager get() {
    return provideAlarmManager$app_muensterRelease(module, contextProvider.get());
  }
}
