/*
 * Supplies the d.f.a.i_2 value from BusAccessModule.provideRxBleClient, using the Context from its
 * provider. Unlike the other factories it applies no not-null check, so get() returns null
 * whenever the app does not request the BLUETOOTH permission.
 */
package app.zalvenia.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked","rawtypes"})
public final class RxBleClientFactory implements Factory<d.f.a.i_2> {
  private final Provider<Context> contextProvider;

  public RxBleClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public d.f.a.i_2 get() {
    return provideRxBleClient(contextProvider.get());
  }

  public static RxBleClientFactory create(Provider<Context> contextProvider) {
    return new RxBleClientFactory(contextProvider);
  }

  public static d.f.a.i_2 provideRxBleClient(Context context) {
    return BusAccessModule.provideRxBleClient(context);
  }
}
