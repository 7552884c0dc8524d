/*
 * Dagger Factory for the routing LocationRequest. Each get calls the module, which creates a new
 * high-accuracy request with the 2-second interval.
 */
package app.location.gps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;

public final class RoutingLocationUpdateRequestFactory implements Factory<LocationRequest> {
  private final GpsDomainModule module;

  private RoutingLocationUpdateRequestFactory(GpsDomainModule module) {
    this.module = module;
  }

  public static RoutingLocationUpdateRequestFactory create(GpsDomainModule module) {
    return new RoutingLocationUpdateRequestFactory(module);
  }

  @Override
  public LocationRequest get() {
    // A null from the module throws here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(module.provideLocationRequestForRoutingLocationUpdate());
  }
}
