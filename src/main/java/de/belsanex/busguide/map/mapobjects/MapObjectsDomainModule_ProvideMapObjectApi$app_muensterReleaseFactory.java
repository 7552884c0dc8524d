package de.belsanex.busguide.map.mapobjects;

import inject.internal.b_2;
import inject.internal.d_2;

import j.a.a;

import retrofit2.Retrofit;

/**
 * Exposes the module's provideMapObjectApi$app_muensterRelease method as a provider of
 * MapObjectApi.
 */
public final class MapObjectsDomainModule_ProvideMapObjectApi$app_muensterReleaseFactory implements b_2<MapObjectApi> {
  private final MapObjectsDomainModule module;

  private final a<Retrofit> retrofitProvider;

  public MapObjectsDomainModule_ProvideMapObjectApi$app_muensterReleaseFactory(MapObjectsDomainModule module, a<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MapObjectsDomainModule_ProvideMapObjectApi$app_muensterReleaseFactory create(MapObjectsDomainModule module, a<Retrofit> retrofitProvider) {  
    return new MapObjectsDomainModule_ProvideMapObjectApi$app_muensterReleaseFactory(module, retrofitProvider);
  }

  /**
   * The module's result is passed through d_2.d before it is returned, so every caller gets that
   * processed value rather than the raw module output.
   */
  public static MapObjectApi provideMapObjectApi$app_muensterRelease(MapObjectsDomainModule instance, Retrofit retrofit) {
    return d_2.d(instance.provideMapObjectApi$app_muensterRelease(retrofit));
  }

  /**
   * A new Retrofit is requested from its provider on every call before the module is asked for the
   * API.
   */
  @Override public MapObjectApi get() {  
    return provideMapObjectApi$app_muensterRelease(module, retrofitProvider.get());
  }
}
