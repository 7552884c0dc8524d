/*
 * Supplies an RxBleClient by passing the Context from its provider to
 * BusAccessModule.provideLocationClient on every get() call. A null result is rejected by
 * Preconditions.checkNotNullFromProvides, so get() either returns a client or throws.
 */
package app.zalvenia.di;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked","rawtypes"})
public final class LocationClientFactory implements Factory<RxBleClient> {
  private final Provider<Context> contextProvider;

  public LocationClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxBleClient get() {
    return provideLocationClient(contextProvider.get());
  }

  public static LocationClientFactory create(Provider<Context> contextProvider) {
    return new LocationClientFactory(contextProvider);
  }

  public static RxBleClient provideLocationClient(Context context) {
    return Preconditions.checkNotNullFromProvides(BusAccessModule.provideLocationClient(context));
  }
}
