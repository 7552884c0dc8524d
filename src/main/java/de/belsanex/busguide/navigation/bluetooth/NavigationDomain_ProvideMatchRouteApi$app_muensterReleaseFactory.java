package de.belsanex.busguide.navigation.bluetooth;

import inject.internal.b_2;
import inject.internal.d_2;

import j.a.a;

import retrofit2.Retrofit;

/**
 * Exposes the MatchRouteApi built by the NavigationDomain module from the Retrofit provider. The
 * module instance is fixed at construction and reused for every get().
 */
public final class NavigationDomain_ProvideMatchRouteApi$app_muensterReleaseFactory implements b_2<MatchRouteApi> {
  private final NavigationDomain module;

  private final a<Retrofit> retrofitProvider;

  public NavigationDomain_ProvideMatchRouteApi$app_muensterReleaseFactory(
      NavigationDomain module, a<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchRouteApi get() {
    return provideMatchRouteApi$app_muensterRelease(module, retrofitProvider.get());
  }

  public static NavigationDomain_ProvideMatchRouteApi$app_muensterReleaseFactory create(
      NavigationDomain module, a<Retrofit> retrofitProvider) {
    return new NavigationDomain_ProvideMatchRouteApi$app_muensterReleaseFactory(module, retrofitProvider);
  }

  public static MatchRouteApi provideMatchRouteApi$app_muensterRelease(
      NavigationDomain instance, Retrofit retrofit) {
    // d_2.d wraps the module's result before it is returned, so the module's return value never
    // reaches callers unwrapped.
    return d_2.d(instance.provideMatchRouteApi$app_muensterRelease(retrofit));
  }
}
