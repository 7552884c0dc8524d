/*
 * Yields a NotificationManager. get() resolves a Context through contextProvider and gives it to
 * RootModule.provideNotificationManager$app_muensterRelease. The static helper throws
 * NullPointerException if the module returns null.
 */
package de.belsanex.busguide.core.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootModule_ProvideNotificationManager$app_muensterReleaseFactory implements Factory<NotificationManager> {
  private final RootModule module;

  /**
   * Queried on every get() rather than held as a Context, so the Context is looked up only when a
   * NotificationManager is requested.
   */
  private final Provider<Context> contextProvider;

  public RootModule_ProvideNotificationManager$app_muensterReleaseFactory(RootModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static RootModule_ProvideNotificationManager$app_muensterReleaseFactory create(
      RootModule module, Provider<Context> contextProvider) {
    return new RootModule_ProvideNotificationManager$app_muensterReleaseFactory(module, contextProvider);
  }

  public static NotificationManager provideNotificationManager$app_muensterRelease(RootModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideNotificationManager$app_muensterRelease(context));
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager$app_muensterRelease(module, contextProvider.get());
  }
}
