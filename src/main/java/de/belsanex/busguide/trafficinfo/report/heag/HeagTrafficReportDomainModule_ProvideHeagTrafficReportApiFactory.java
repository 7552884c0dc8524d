/*
 * Builds the HEAG traffic report API on demand by passing a Retrofit instance to the module's
 * provide method and rejecting a null result. get asks its provider for a Retrofit on every call.
 * It then delegates to the static provideHeagTrafficReportApi, which a caller can also use
 * directly when it already holds a module and a Retrofit.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HeagTrafficReportDomainModule_ProvideHeagTrafficReportApiFactory
    implements Factory<HeagTrafficReportApi> {
  private final HeagTrafficReportDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HeagTrafficReportDomainModule_ProvideHeagTrafficReportApiFactory(
      HeagTrafficReportDomainModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static HeagTrafficReportDomainModule_ProvideHeagTrafficReportApiFactory create(
      HeagTrafficReportDomainModule module, Provider<Retrofit> retrofitProvider) {
    return new HeagTrafficReportDomainModule_ProvideHeagTrafficReportApiFactory(
        module, retrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
   * API never reaches whoever asked for it.
   */
  public static HeagTrafficReportApi provideHeagTrafficReportApi(
      HeagTrafficReportDomainModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideHeagTrafficReportApi(
        retrofit));
  }

  @Override
  public HeagTrafficReportApi get() {
    return provideHeagTrafficReportApi(module, retrofitProvider.get());
  }
}
