package app.zalvenia.di;

import android.content.Context;

import d.j.a.x;

import inject.internal.Preconditions;
import inject.internal.ProviderFactory;

import j.a.a;

@SuppressWarnings({"unchecked","rawtypes"})
public final class LocationClientFactory implements ProviderFactory<x> {
  private final a<Context> contextProvider;

  public LocationClientFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public x get() {
    return provideLocationClient(contextProvider.get());
  }

  public static LocationClientFactory create(a<Context> contextProvider) {
    return new LocationClientFactory(contextProvider);
  }

  public static x provideLocationClient(Context context) {
    return Preconditions.checkProvidesNotNull(BusAccessModule.provideLocationClient(context));
  }
}
