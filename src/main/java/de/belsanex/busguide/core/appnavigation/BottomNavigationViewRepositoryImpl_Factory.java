/*
 * Constructs BottomNavigationViewRepositoryImpl from a Context, a Moshi instance and a
 * TabProvider. Each is held as a provider and resolved only when get() runs.
 */
package de.belsanex.busguide.core.appnavigation;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomNavigationViewRepositoryImpl_Factory implements Factory<BottomNavigationViewRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Holds a Provider of TabProvider rather than a TabProvider. get() calls it to obtain the
   * TabProvider passed to the repository.
   */
  private final Provider<TabProvider> tabProvider;

  public BottomNavigationViewRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider, Provider<TabProvider> tabProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
    this.tabProvider = tabProvider;
  }

  public static BottomNavigationViewRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider, Provider<TabProvider> tabProvider) {
    return new BottomNavigationViewRepositoryImpl_Factory(contextProvider, moshiProvider, tabProvider);
  }

  public static BottomNavigationViewRepositoryImpl newInstance(Context context, Moshi moshi,
      TabProvider tabProvider) {
    return new BottomNavigationViewRepositoryImpl(context, moshi, tabProvider);
  }

  @Override
  public BottomNavigationViewRepositoryImpl get() {
    // Each call resolves all three providers and builds a new repository, and this factory keeps
    // nothing between calls.
    return newInstance(contextProvider.get(), moshiProvider.get(), tabProvider.get());
  }
}
