/*
 * Produces a LocalBroadcastManager from a Context. get() asks contextProvider for the Context,
 * passes it to RootModule.provideLocalBroadcastManager$app_muensterRelease and returns the result,
 * throwing NullPointerException if the module returns null. The Context must be obtained before
 * the module call, and nothing is stored between calls.
 */
package de.belsanex.busguide.core.di;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootModule_ProvideLocalBroadcastManager$app_muensterReleaseFactory implements Factory<LocalBroadcastManager> {
  private final RootModule module;

  private final Provider<Context> contextProvider;

  public RootModule_ProvideLocalBroadcastManager$app_muensterReleaseFactory(RootModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static RootModule_ProvideLocalBroadcastManager$app_muensterReleaseFactory create(
      RootModule module, Provider<Context> contextProvider) {
    return new RootModule_ProvideLocalBroadcastManager$app_muensterReleaseFactory(module, contextProvider);
  }

  /**
   * Takes an already resolved Context, so it can be used without going through a Provider.
   */
  public static LocalBroadcastManager provideLocalBroadcastManager$app_muensterRelease(
      RootModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideLocalBroadcastManager$app_muensterRelease(context));
  }

  @Override
  public LocalBroadcastManager get() {
    return provideLocalBroadcastManager$app_muensterRelease(module, contextProvider.get());
  }
}
