/*
 * Creates TabProviderImpl, which has no dependencies. create() returns one shared factory held in
 * a lazily initialised holder class, while get() and newInstance() construct a new object on every
 * call.
 */
package de.belsanex.busguide.core.appnavigation;

import dagger.internal.Factory;

public final class TabProviderImpl_Factory implements Factory<TabProviderImpl> {
  @Override
  public TabProviderImpl get() {
    return newInstance();
  }

  public static TabProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TabProviderImpl newInstance() {
    return new TabProviderImpl();
  }

  private static final class InstanceHolder {
    private static final TabProviderImpl_Factory INSTANCE = new TabProviderImpl_Factory();
  }
}
