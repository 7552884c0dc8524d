/*
 * Supplies LinePlanApi to Dagger. get() resolves a Retrofit instance from its provider and passes
 * it to LinePlanDomainModule.provideLinePlanApi through the static provideLinePlanApi. The static
 * method can also be called directly by a caller holding a module and a Retrofit instance.
 */
package de.belsanex.busguide.netplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LinePlanDomainModule_ProvideLinePlanApiFactory implements Factory<LinePlanApi> {
  private final LinePlanDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LinePlanDomainModule_ProvideLinePlanApiFactory(LinePlanDomainModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LinePlanApi get() {
    // Retrofit is resolved on every call. A null from the module ends in a NullPointerException
    // from checkNotNullFromProvides.
    return provideLinePlanApi(module, retrofitProvider.get());
  }

  public static LinePlanDomainModule_ProvideLinePlanApiFactory create(LinePlanDomainModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LinePlanDomainModule_ProvideLinePlanApiFactory(module, retrofitProvider);
  }

  public static LinePlanApi provideLinePlanApi(LinePlanDomainModule instance,
      Retrofit retrofit) {
    // The module's return value passes through Preconditions.checkNotNullFromProvides and is not returned directly.
    return Preconditions.checkNotNullFromProvides(instance.provideLinePlanApi(retrofit));
  }
}
