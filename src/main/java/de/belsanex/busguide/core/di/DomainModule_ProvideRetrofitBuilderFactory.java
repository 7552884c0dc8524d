/*
 * Supplies a Retrofit.Builder from DomainModule's argument-free provideRetrofitBuilder. get()
 * calls the module each time and returns the checked result.
 */
package de.belsanex.busguide.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DomainModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  /**
   * Every call is routed to this one module instance.
   */
  private final DomainModule module;

  public DomainModule_ProvideRetrofitBuilderFactory(DomainModule module) {
    this.module = module;
  }

  public static DomainModule_ProvideRetrofitBuilderFactory create(DomainModule module) {
    return new DomainModule_ProvideRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder provideRetrofitBuilder(DomainModule instance) {
    // Preconditions.checkNotNullFromProvides is applied to the builder returned by the module.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder());
  }

  @Override
  public Retrofit.Builder get() {
    // Only the module is consulted, and this class keeps no builder between calls.
    return provideRetrofitBuilder(module);
  }
}
