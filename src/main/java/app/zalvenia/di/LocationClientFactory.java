package app.zalvenia.di;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;

import inject.internal.Preconditions;
import inject.internal.ProviderFactory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked","rawtypes"})
public final class LocationClientFactory implements ProviderFactory<RxBleClient> {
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
    return Preconditions.checkProvidesNotNull(BusAccessModule.provideLocationClient(context));
  }
}
