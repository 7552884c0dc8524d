/*
 * Supplies HeaderInterceptor objects; having no dependencies, create returns one shared factory
 * from a lazily initialized holder class, while get still builds a new interceptor on each call.
 */
package de.belsanex.busguide.utils;

import dagger.internal.Factory;

public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  @Override
  public HeaderInterceptor get() {
    return newInstance();
  }

  public static HeaderInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HeaderInterceptor newInstance() {
    return new HeaderInterceptor();
  }

  private static final class InstanceHolder {
    private static final HeaderInterceptor_Factory INSTANCE = new HeaderInterceptor_Factory();
  }
}
