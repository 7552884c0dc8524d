/*
 * Injects a MessagingFragment's presenter, error presenter and Android NotificationManager from
 * three Dagger providers. create wraps the providers, and injectMembers, called on a fragment that
 * already exists, takes one value from each provider. It writes each value into the matching field
 * through the static inject methods. Those static methods can also be called alone to set a single
 * field.
 */
package de.belsanex.busguide.messaging;

import android.app.NotificationManager;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.messaging.presenter.MessagingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingFragment_MembersInjector implements MembersInjector<MessagingFragment> {
  private final Provider<MessagingPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  /**
   * Supplies the Android NotificationManager service, which injectMembers stores alongside the two
   * presenters.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  public MessagingFragment_MembersInjector(Provider<MessagingPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<MessagingFragment> create(Provider<MessagingPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new MessagingFragment_MembersInjector(presenterProvider, errorPresenterProvider, notificationManagerProvider);
  }

  public static void injectErrorPresenter(MessagingFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectNotificationManager(MessagingFragment instance,
      NotificationManager notificationManager) {
    // Stores the given NotificationManager in the fragment's field as is, with no check for null.
    instance.notificationManager = notificationManager;
  }

  public static void injectPresenter(MessagingFragment instance,
      MessagingPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(MessagingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    // Fields are set in the order presenter, error presenter, notification manager. If a provider
    // throws, the fields after it keep their earlier values.
    injectNotificationManager(instance, notificationManagerProvider.get());
  }
}
