package app.zalvenia.di;

import android.content.Context;

import inject.internal.ProviderFactory;

import j.a.a;

@SuppressWarnings({"unchecked","rawtypes"})
public final class RxBleClientFactory implements ProviderFactory<d.f.a.i_2> {
  private final a<Context> contextProvider;

  public RxBleClientFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public d.f.a.i_2 get() {
    return provideRxBleClient(contextProvider.get());
  }

  public static RxBleClientFactory create(a<Context> contextProvider) {
    return new RxBleClientFactory(contextProvider);
  }

  public static d.f.a.i_2 provideRxBleClient(Context context) {
    return BusAccessModule.provideRxBleClient(context);
  }
}
