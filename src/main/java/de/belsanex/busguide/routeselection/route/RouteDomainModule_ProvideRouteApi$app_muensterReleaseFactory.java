/*
 * Produces the RouteApi by passing a Retrofit instance from retrofitProvider into
 * RouteDomainModule's provide method and returning that method's non-null result.
 */
package de.belsanex.busguide.routeselection.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RouteDomainModule_ProvideRouteApi$app_muensterReleaseFactory implements Factory<RouteApi> {
  private final RouteDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RouteDomainModule_ProvideRouteApi$app_muensterReleaseFactory(RouteDomainModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RouteApi get() {
    // Retrofit is fetched here, each time get() runs, not when create() builds the factory.
    return provideRouteApi$app_muensterRelease(module, retrofitProvider.get());
  }

  public static RouteDomainModule_ProvideRouteApi$app_muensterReleaseFactory create(RouteDomainModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RouteDomainModule_ProvideRouteApi$app_muensterReleaseFactory(module, retrofitProvider);
  }

  public static RouteApi provideRouteApi$app_muensterRelease(RouteDomainModule instance,
      Retrofit retrofit) {
    // A null from the module method is turned into a NullPointerException rather than being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRouteApi$app_muensterRelease(retrofit));
  }
}
