/*
 * Creates HtmlViewRepositoryImpl objects, which need no dependencies. One factory object therefore
 * suffices, and create() returns a shared, lazily built instance.
 */
package de.belsanex.busguide.core.web;

import dagger.internal.Factory;

public final class HtmlViewRepositoryImpl_Factory implements Factory<HtmlViewRepositoryImpl> {
  @Override
  public HtmlViewRepositoryImpl get() {
    return new HtmlViewRepositoryImpl();
  }

  public static HtmlViewRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder class delays building INSTANCE until create() first touches it, and class
   * initialisation makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final HtmlViewRepositoryImpl_Factory INSTANCE = new HtmlViewRepositoryImpl_Factory();
  }

  public static HtmlViewRepositoryImpl newInstance() {
    return new HtmlViewRepositoryImpl();
  }
}
