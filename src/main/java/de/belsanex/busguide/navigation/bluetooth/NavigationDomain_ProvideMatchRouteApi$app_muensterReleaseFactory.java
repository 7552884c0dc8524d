/*
 * Supplies MatchRouteApi to Dagger by handing a Retrofit instance from its provider to
 * NavigationDomain's provideMatchRouteApi$app_muensterRelease. get() resolves Retrofit on each
 * call and routes through the static method. That static method also serves callers that already
 * hold both the module and a Retrofit instance.
 */
package de.belsanex.busguide.navigation.bluetooth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NavigationDomain_ProvideMatchRouteApi$app_muensterReleaseFactory implements Factory<MatchRouteApi> {
  private final NavigationDomain module;

  private final Provider<Retrofit> retrofitProvider;

  public NavigationDomain_ProvideMatchRouteApi$app_muensterReleaseFactory(
      NavigationDomain module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchRouteApi get() {
    return provideMatchRouteApi$app_muensterRelease(module, retrofitProvider.get());
  }

  public static NavigationDomain_ProvideMatchRouteApi$app_muensterReleaseFactory create(
      NavigationDomain module, Provider<Retrofit> retrofitProvider) {
    return new NavigationDomain_ProvideMatchRouteApi$app_muensterReleaseFactory(module, retrofitProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException here
   * instead of returning null to the caller.
   */
  public static MatchRouteApi provideMatchRouteApi$app_muensterRelease(
      NavigationDomain instance, Retrofit retrofit) {
    // Preconditions.checkNotNullFromProvides wraps the module's result before it is returned, so the module's return value never
    // reaches callers unwrapped.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchRouteApi$app_muensterRelease(retrofit));
  }
}
