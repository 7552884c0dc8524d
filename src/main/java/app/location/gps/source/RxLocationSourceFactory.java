/*
 * Dagger Factory that builds a new RxLocationSource on every get. It pulls a Context, the
 * RxLocation client and three LocationRequests from their providers at that moment. It holds only
 * providers, so no dependency is resolved before get is called.
 */
package app.location.gps.source;

import android.content.Context;

import app.location.RxLocationSource;

import com.google.android.gms.location.LocationRequest;
import com.patloew.rxlocation.RxLocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxLocationSourceFactory implements Factory<RxLocationSource> {
  private final Provider<Context> contextProvider;
  private final Provider<RxLocation> rxLocationProvider;
  /**
   * The three request providers all have the type LocationRequest, so only their position tells
   * them apart. create must receive them in the order update, single, routing.
   */
  private final Provider<LocationRequest> updateRequestProvider;
  private final Provider<LocationRequest> singleRequestProvider;
  private final Provider<LocationRequest> routingRequestProvider;

  private RxLocationSourceFactory(Provider<Context> contextProvider,
      Provider<RxLocation> rxLocationProvider, Provider<LocationRequest> updateRequestProvider,
      Provider<LocationRequest> singleRequestProvider,
      Provider<LocationRequest> routingRequestProvider) {
    this.contextProvider = contextProvider;
    this.rxLocationProvider = rxLocationProvider;
    this.updateRequestProvider = updateRequestProvider;
    this.singleRequestProvider = singleRequestProvider;
    this.routingRequestProvider = routingRequestProvider;
  }

  public static RxLocationSourceFactory create(Provider<Context> contextProvider,
      Provider<RxLocation> rxLocationProvider, Provider<LocationRequest> updateRequestProvider,
      Provider<LocationRequest> singleRequestProvider,
      Provider<LocationRequest> routingRequestProvider) {
    return new RxLocationSourceFactory(contextProvider, rxLocationProvider, updateRequestProvider,
        singleRequestProvider, routingRequestProvider);
  }

  @Override
  public RxLocationSource get() {
    // The constructor arguments keep that update, single, routing order. Swapping two of them
    // would still compile but would give a stream the wrong priority or interval.
    return new RxLocationSource(contextProvider.get(), rxLocationProvider.get(),
        updateRequestProvider.get(), singleRequestProvider.get(), routingRequestProvider.get());
  }
}
