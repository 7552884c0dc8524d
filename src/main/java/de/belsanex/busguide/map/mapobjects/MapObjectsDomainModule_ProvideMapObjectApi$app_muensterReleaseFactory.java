/*
 * Supplies the MapObjectApi by delegating to MapObjectsDomainModule, which builds it from a
 * Retrofit instance. The module object is held directly rather than through a provider, so every
 * get() uses the same module with a freshly requested Retrofit.
 */
package de.belsanex.busguide.map.mapobjects;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MapObjectsDomainModule_ProvideMapObjectApi$app_muensterReleaseFactory implements Factory<MapObjectApi> {
  /**
   * Fixed module instance used by all calls; being final, it is never replaced after construction.
   */
  private final MapObjectsDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MapObjectsDomainModule_ProvideMapObjectApi$app_muensterReleaseFactory(MapObjectsDomainModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MapObjectsDomainModule_ProvideMapObjectApi$app_muensterReleaseFactory create(MapObjectsDomainModule module, Provider<Retrofit> retrofitProvider) {  
    return new MapObjectsDomainModule_ProvideMapObjectApi$app_muensterReleaseFactory(module, retrofitProvider);
  }

  /**
   * The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned, so every caller gets that
   * processed value rather than the raw module output.
   */
  public static MapObjectApi provideMapObjectApi$app_muensterRelease(MapObjectsDomainModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing API fails here instead of at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideMapObjectApi$app_muensterRelease(retrofit));
  }

  @Override public MapObjectApi get() {  
    return provideMapObjectApi$app_muensterRelease(module, retrofitProvider.get());
  }
}
