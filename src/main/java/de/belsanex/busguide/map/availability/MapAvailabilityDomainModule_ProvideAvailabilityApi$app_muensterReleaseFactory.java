/*
 * Supplies an AvailabilityApi by delegating to MapAvailabilityDomainModule's
 * provideAvailabilityApi$app_muensterRelease method and handing it a Retrofit instance. The module
 * instance is fixed when the factory is built and reused on every call, while Retrofit is
 * requested from its provider again each time get() runs.
 */
package de.belsanex.busguide.map.availability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MapAvailabilityDomainModule_ProvideAvailabilityApi$app_muensterReleaseFactory implements Factory<AvailabilityApi> {
  private final MapAvailabilityDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MapAvailabilityDomainModule_ProvideAvailabilityApi$app_muensterReleaseFactory(MapAvailabilityDomainModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AvailabilityApi get() {
    // The module method decides how the API is built; this factory only supplies its inputs.
    return provideAvailabilityApi$app_muensterRelease(module, retrofitProvider.get());
  }

  public static MapAvailabilityDomainModule_ProvideAvailabilityApi$app_muensterReleaseFactory create(
      MapAvailabilityDomainModule module, Provider<Retrofit> retrofitProvider) {
    return new MapAvailabilityDomainModule_ProvideAvailabilityApi$app_muensterReleaseFactory(module, retrofitProvider);
  }

  public static AvailabilityApi provideAvailabilityApi$app_muensterRelease(
      MapAvailabilityDomainModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null API is rejected here rather than reaching callers later.
    return Preconditions.checkNotNullFromProvides(instance.provideAvailabilityApi$app_muensterRelease(retrofit));
  }
}
