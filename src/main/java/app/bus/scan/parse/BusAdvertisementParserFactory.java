package app.bus.scan.parse;

import android.content.Context;

import inject.internal.b_2;

import j.a.a;

/**
 * Builds a new parser on every get(). Each instance keeps its own parser cache.
 */
public final class BusAdvertisementParserFactory implements b_2<BusAdvertisementParser> {
  private final a<Context> contextProvider;

  public BusAdvertisementParserFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BusAdvertisementParser get() {
    // Not cached; each parser gets a registry and databases of its own.
    return newInstance(contextProvider.get());
  }

  public static BusAdvertisementParserFactory create(a<Context> contextProvider) {
    return new BusAdvertisementParserFactory(contextProvider);
  }

  public static BusAdvertisementParser newInstance(Context context) {
    return new BusAdvertisementParser(context);
  }
}
