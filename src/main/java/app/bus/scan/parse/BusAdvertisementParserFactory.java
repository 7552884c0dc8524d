/*
 * Dagger-style factory that makes a new BusAdvertisementParser on each get() call using the
 * provided Context, and with it an empty parser cache and a fresh ProtocolRegistry.
 */
package app.bus.scan.parse;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusAdvertisementParserFactory implements Factory<BusAdvertisementParser> {
  private final Provider<Context> contextProvider;

  public BusAdvertisementParserFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BusAdvertisementParser get() {
    return newInstance(contextProvider.get());
  }

  public static BusAdvertisementParserFactory create(Provider<Context> contextProvider) {
    return new BusAdvertisementParserFactory(contextProvider);
  }

  /**
   * Direct construction without a provider, with the same uncached result.
   */
  public static BusAdvertisementParser newInstance(Context context) {
    return new BusAdvertisementParser(context);
  }
}
