/*
 * Supplies ConfigRepositoryImpl objects for dependency injection: get() asks the stored Context
 * provider for a context and passes it to newInstance, so every call builds a new repository.
 */
package de.belsanex.busguide.core.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public ConfigRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ConfigRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new ConfigRepositoryImpl_Factory(contextProvider);
  }

  public static ConfigRepositoryImpl newInstance(Context context) {
    return new ConfigRepositoryImpl(context);
  }

  @Override
  public ConfigRepositoryImpl get() {
    // The context is fetched on each call, not when the factory is constructed.
    return newInstance(contextProvider.get());
  }
}
