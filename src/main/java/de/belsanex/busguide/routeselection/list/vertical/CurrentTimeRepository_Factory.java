/*
 * Creates CurrentTimeRepository objects for Dagger, passing each one the Android Context that its
 * provider returns at the moment get is called.
 */
package de.belsanex.busguide.routeselection.list.vertical;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentTimeRepository_Factory implements Factory<CurrentTimeRepository> {
  private final Provider<Context> contextProvider;

  public CurrentTimeRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CurrentTimeRepository get() {
    return newInstance(contextProvider.get());
  }

  public static CurrentTimeRepository_Factory create(Provider<Context> contextProvider) {
    return new CurrentTimeRepository_Factory(contextProvider);
  }

  /**
   * Usable without a factory instance by code that already holds a Context.
   */
  public static CurrentTimeRepository newInstance(Context context) {
    return new CurrentTimeRepository(context);
  }
}
