/*
 * Builds AppNavigator objects for the dependency graph. The factory keeps a Context provider and a
 * BottomNavigationViewExtension provider, and get() asks each one for a value and passes both to
 * the AppNavigator constructor through newInstance.
 */
package de.belsanex.busguide.core.appnavigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNavigator_Factory implements Factory<AppNavigator> {
  private final Provider<Context> contextProvider;

  private final Provider<BottomNavigationViewExtension> navigationViewExtensionProvider;

  public AppNavigator_Factory(Provider<Context> contextProvider,
      Provider<BottomNavigationViewExtension> navigationViewExtensionProvider) {
    this.contextProvider = contextProvider;
    this.navigationViewExtensionProvider = navigationViewExtensionProvider;
  }

  public static AppNavigator_Factory create(Provider<Context> contextProvider,
      Provider<BottomNavigationViewExtension> navigationViewExtensionProvider) {
    return new AppNavigator_Factory(contextProvider, navigationViewExtensionProvider);
  }

  public static AppNavigator newInstance(Context context,
      BottomNavigationViewExtension navigationViewExtension) {
    return new AppNavigator(context, navigationViewExtension);
  }

  @Override
  public AppNavigator get() {
    // Nothing is cached here: each get() queries both providers again and constructs a new
    // AppNavigator, with the context first and the extension second.
    return newInstance(contextProvider.get(), navigationViewExtensionProvider.get());
  }
}
