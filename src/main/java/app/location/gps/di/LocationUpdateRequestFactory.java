/*
 * Dagger Factory for the continuous-update LocationRequest. Each get calls the module again, so
 * every consumer receives a newly created request.
 */
package app.location.gps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;

public final class LocationUpdateRequestFactory implements Factory<LocationRequest> {
  private final GpsDomainModule module;

  private LocationUpdateRequestFactory(GpsDomainModule module) {
    this.module = module;
  }

  public static LocationUpdateRequestFactory create(GpsDomainModule module) {
    return new LocationUpdateRequestFactory(module);
  }

  @Override
  public LocationRequest get() {
    // A null from the module throws here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(module.provideLocationRequestForLocationUpdate());
  }
}
