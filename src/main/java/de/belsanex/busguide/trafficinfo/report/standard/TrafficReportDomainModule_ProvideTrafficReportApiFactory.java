/*
 * Produces the standard traffic report API by passing a Retrofit instance from its provider to the
 * module's provideTrafficReportApi. get requests a Retrofit on every call and goes through the
 * static provideTrafficReportApi. That method both delegates to the module and rejects a null API
 * before returning it.
 */
package de.belsanex.busguide.trafficinfo.report.standard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TrafficReportDomainModule_ProvideTrafficReportApiFactory
    implements Factory<TrafficReportApi> {
  private final TrafficReportDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TrafficReportDomainModule_ProvideTrafficReportApiFactory(
      TrafficReportDomainModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TrafficReportDomainModule_ProvideTrafficReportApiFactory create(
      TrafficReportDomainModule module, Provider<Retrofit> retrofitProvider) {
    return new TrafficReportDomainModule_ProvideTrafficReportApiFactory(module, retrofitProvider);
  }

  /**
   * A null result from the module makes checkNotNullFromProvides throw a NullPointerException
   * here.
   */
  public static TrafficReportApi provideTrafficReportApi(
      TrafficReportDomainModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideTrafficReportApi(retrofit));
  }

  @Override
  public TrafficReportApi get() {
    return provideTrafficReportApi(module, retrofitProvider.get());
  }
}
