/*
 * Creates BusNotificationPresenter instances from a Context and a NotificationManager. Each is
 * pulled from its own provider on every get and passed to the constructor in that order. create
 * and the constructor only store the two providers, so nothing is resolved before get. newInstance
 * builds a presenter from values the caller already holds.
 */
package de.belsanex.busguide.navigation;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusNotificationPresenter_Factory
    implements Factory<BusNotificationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public BusNotificationPresenter_Factory(
      Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static BusNotificationPresenter_Factory create(
      Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider) {
    return new BusNotificationPresenter_Factory(contextProvider, notificationManagerProvider);
  }

  public static BusNotificationPresenter newInstance(
      Context context, NotificationManager notificationManager) {
    return new BusNotificationPresenter(context, notificationManager);
  }

  @Override
  public BusNotificationPresenter get() {
    return newInstance(contextProvider.get(), notificationManagerProvider.get());
  }
}
