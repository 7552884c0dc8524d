package de.belsanex.busguide.netplan;

import inject.internal.b_2;
import inject.internal.d_2;

import j.a.a;

import retrofit2.Retrofit;

/**
 * Supplies LinePlanApi by handing the Retrofit from the provider to LinePlanDomainModule. A fresh
 * Retrofit lookup happens on each get().
 */
public final class LinePlanDomainModule_ProvideLinePlanApiFactory implements b_2<LinePlanApi> {
  private final LinePlanDomainModule module;

  private final a<Retrofit> retrofitProvider;

  public LinePlanDomainModule_ProvideLinePlanApiFactory(LinePlanDomainModule module,
      a<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LinePlanApi get() {
    return provideLinePlanApi(module, retrofitProvider.get());
  }

  public static LinePlanDomainModule_ProvideLinePlanApiFactory create(LinePlanDomainModule module,
      a<Retrofit> retrofitProvider) {
    return new LinePlanDomainModule_ProvideLinePlanApiFactory(module, retrofitProvider);
  }

  public static LinePlanApi provideLinePlanApi(LinePlanDomainModule instance,
      Retrofit retrofit) {
    // The module's return value passes through d_2.d and is not returned directly.
    return d_2.d(instance.provideLinePlanApi(retrofit));
  }
}
