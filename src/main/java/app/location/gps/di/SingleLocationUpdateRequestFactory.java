/*
 * Dagger Factory for the one-fix LocationRequest. Each get calls the module, which creates a new
 * high-accuracy request limited to one update.
 */
package app.location.gps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;

public final class SingleLocationUpdateRequestFactory implements Factory<LocationRequest> {
  private final GpsDomainModule module;

  private SingleLocationUpdateRequestFactory(GpsDomainModule module) {
    this.module = module;
  }

  public static SingleLocationUpdateRequestFactory create(GpsDomainModule module) {
    return new SingleLocationUpdateRequestFactory(module);
  }

  @Override
  public LocationRequest get() {
    // A null from the module throws here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(module.provideLocationRequestForSingleLocation());
  }
}
