/*
 * Builds DeepLinkRepositoryImpl from an Android Context and a StationRepository, both read from
 * providers when get() runs. create() packages the providers. newInstance() constructs directly
 * from given values.
 */
package de.belsanex.busguide.routeselection.deeplink;

import android.content.Context;

import de.belsanex.busguide.routeselection.search.StationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkRepositoryImpl_Factory implements Factory<DeepLinkRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<StationRepository> stationRepositoryProvider;

  public DeepLinkRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<StationRepository> stationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public DeepLinkRepositoryImpl get() {
    // Each call reads both providers once and returns a new repository; nothing is kept between
    // calls.
    return new DeepLinkRepositoryImpl(contextProvider.get(), stationRepositoryProvider.get());
  }

  public static DeepLinkRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<StationRepository> stationRepositoryProvider) {
    return new DeepLinkRepositoryImpl_Factory(contextProvider, stationRepositoryProvider);
  }

  public static DeepLinkRepositoryImpl newInstance(Context context,
      StationRepository stationRepository) {
    return new DeepLinkRepositoryImpl(context, stationRepository);
  }
}
