/*
 * Builds PushNotificationRepositoryImpl objects, which need no dependencies. create() always
 * returns one shared factory kept in InstanceHolder, while get() and newInstance() construct a new
 * repository on every call.
 */
package de.belsanex.busguide.setting.app.push;

import dagger.internal.Factory;

public final class PushNotificationRepositoryImpl_Factory implements Factory<PushNotificationRepositoryImpl> {
  public static PushNotificationRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushNotificationRepositoryImpl newInstance() {
    return new PushNotificationRepositoryImpl();
  }

  @Override
  public PushNotificationRepositoryImpl get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final PushNotificationRepositoryImpl_Factory INSTANCE = new PushNotificationRepositoryImpl_Factory();
  }
}
