/*
 * Supplies PreferencesRepositoryImpl objects for dependency injection by holding a Context
 * provider and, on each get(), pulling a context from it and building a new repository through
 * newInstance.
 */
package de.belsanex.busguide.core.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesRepositoryImpl_Factory implements Factory<PreferencesRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public PreferencesRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreferencesRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new PreferencesRepositoryImpl_Factory(contextProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a Context.
   */
  public static PreferencesRepositoryImpl newInstance(Context context) {
    return new PreferencesRepositoryImpl(context);
  }

  @Override
  public PreferencesRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }
}
