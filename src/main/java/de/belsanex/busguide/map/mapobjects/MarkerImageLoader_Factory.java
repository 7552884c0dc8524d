package de.belsanex.busguide.map.mapobjects;

import android.content.Context;

import de.belsanex.busguide.core.domain.ConfigRepository;

import inject.internal.b_2;

import j.a.a;

/**
 * Factory for MarkerImageLoader, which needs a Context and the ConfigRepository.
 */
public final class MarkerImageLoader_Factory implements b_2<MarkerImageLoader> {
  private final a<Context> contextProvider;

  private final a<ConfigRepository> configRepositoryProvider;

  public MarkerImageLoader_Factory(a<Context> contextProvider,
      a<ConfigRepository> configRepositoryProvider) {  
    this.contextProvider = contextProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MarkerImageLoader_Factory create(a<Context> contextProvider,
      a<ConfigRepository> configRepositoryProvider) {  
    return new MarkerImageLoader_Factory(contextProvider, configRepositoryProvider);
  }

  public static MarkerImageLoader newInstance(Context context, ConfigRepository configRepository) {
    return new MarkerImageLoader(context, configRepository);
  }

  /**
   * Resolves both providers on each call, so no loader is shared unless the providers share one.
   */
  @Override public MarkerImageLoader get() {  
    return newInstance(contextProvider.get(), configRepositoryProvider.get());
  }
}
