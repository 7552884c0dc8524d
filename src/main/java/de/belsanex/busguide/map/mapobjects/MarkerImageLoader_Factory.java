/*
 * Creates a MarkerImageLoader from a Context and a ConfigRepository. get() pulls both values from
 * their providers, context first, and passes them to newInstance, which simply calls the
 * constructor.
 */
package de.belsanex.busguide.map.mapobjects;

import android.content.Context;

import de.belsanex.busguide.core.domain.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkerImageLoader_Factory implements Factory<MarkerImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public MarkerImageLoader_Factory(Provider<Context> contextProvider,
      Provider<ConfigRepository> configRepositoryProvider) {  
    this.contextProvider = contextProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MarkerImageLoader_Factory create(Provider<Context> contextProvider,
      Provider<ConfigRepository> configRepositoryProvider) {  
    return new MarkerImageLoader_Factory(contextProvider, configRepositoryProvider);
  }

  public static MarkerImageLoader newInstance(Context context, ConfigRepository configRepository) {
    return new MarkerImageLoader(context, configRepository);
  }

  /**
   * Each call makes a new request to both providers. The same loader type is also handed to
   * MapFilterFragment through its members injector; any reuse between the two depends on provider
   * scoping.
   */
  @Override public MarkerImageLoader get() {  
    return newInstance(contextProvider.get(), configRepositoryProvider.get());
  }
}
