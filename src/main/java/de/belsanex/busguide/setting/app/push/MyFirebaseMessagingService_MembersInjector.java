/*
 * Injects an existing MyFirebaseMessagingService with a notification manager, a message
 * repository, a fabric presenter and two repositories whose use is deferred. injectMembers
 * resolves the first three right away. It turns the push setting and message setting providers
 * into Dagger Lazy handles, so those two repositories are not obtained during injection. The
 * static setters write each field directly, which means the fields are package-visible on the
 * service.
 */
package de.belsanex.busguide.setting.app.push;

import android.app.NotificationManager;

import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.messaging.domain.repository.MessageRepository;
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public final class MyFirebaseMessagingService_MembersInjector
        implements
                MembersInjector<MyFirebaseMessagingService> {
    private final Provider<NotificationManager> notificationManagerProvider;

    private final Provider<MessageRepository> messageRepositoryProvider;

    private final Provider<FabricPresenter> fabricPresenterProvider;

    private final Provider<PushSettingRepository> pushSettingRepositoryProvider;

    private final Provider<MessageSettingRepository> messageSettingRepositoryProvider;

    /**
     * Only stores the providers; none of them is called until injectMembers runs.
     */
    public MyFirebaseMessagingService_MembersInjector(
            Provider<NotificationManager> notificationManagerProvider,
            Provider<MessageRepository> messageRepositoryProvider,
            Provider<FabricPresenter> fabricPresenterProvider,
            Provider<PushSettingRepository> pushSettingRepositoryProvider,
            Provider<MessageSettingRepository> messageSettingRepositoryProvider) {
        this.notificationManagerProvider = notificationManagerProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.fabricPresenterProvider = fabricPresenterProvider;
        this.pushSettingRepositoryProvider = pushSettingRepositoryProvider;
        this.messageSettingRepositoryProvider = messageSettingRepositoryProvider;
    }

    public static MembersInjector<MyFirebaseMessagingService> create(
            Provider<NotificationManager> notificationManagerProvider,
            Provider<MessageRepository> messageRepositoryProvider,
            Provider<FabricPresenter> fabricPresenterProvider,
            Provider<PushSettingRepository> pushSettingRepositoryProvider,
            Provider<MessageSettingRepository> messageSettingRepositoryProvider) {
        return new MyFirebaseMessagingService_MembersInjector(
                notificationManagerProvider,
                messageRepositoryProvider,
                fabricPresenterProvider,
                pushSettingRepositoryProvider,
                messageSettingRepositoryProvider);
    }

    public static void injectFabricPresenter(
            MyFirebaseMessagingService instance,
            FabricPresenter fabricPresenter) {
        instance.fabricPresenter = fabricPresenter;
    }

    public static void injectMessageRepository(
            MyFirebaseMessagingService instance,
            MessageRepository messageRepository) {
        instance.messageRepository = messageRepository;
    }

    /**
     * Takes a Lazy rather than the repository itself; the service must call get() on it to reach
     * the MessageSettingRepository.
     */
    public static void injectMessageSettingRepository(
            MyFirebaseMessagingService instance,
            Lazy<MessageSettingRepository> messageSettingRepository) {
        instance.messageSettingRepository = messageSettingRepository;
    }

    public static void injectNotificationManager(
            MyFirebaseMessagingService instance,
            NotificationManager notificationManager) {
        instance.notificationManager = notificationManager;
    }

    /**
     * Works like the message setting setter: the field holds a Lazy handle that the service
     * resolves when it needs the repository.
     */
    public static void injectPushSettingRepository(
            MyFirebaseMessagingService instance,
            Lazy<PushSettingRepository> pushSettingRepository) {
        instance.pushSettingRepository = pushSettingRepository;
    }

    /**
     * Must run before the service touches any injected field.
     */
    @Override
    public void injectMembers(MyFirebaseMessagingService instance) {
        // These three providers are queried immediately, in this order; if one throws, the fields
        // after it stay unassigned.
        injectNotificationManager(instance, notificationManagerProvider.get());
        injectMessageRepository(instance, messageRepositoryProvider.get());
        injectFabricPresenter(instance, fabricPresenterProvider.get());
        // DoubleCheck.lazy calls the provider only on the first get() of the returned Lazy and
        // caches that value, so later get() calls return the same object, and that first call is
        // guarded against concurrent access. Each injectMembers call creates a new Lazy, so
        // injecting the same service twice gives it two separate caches.
        injectPushSettingRepository(
                instance, DoubleCheck.lazy(pushSettingRepositoryProvider));
        injectMessageSettingRepository(
                instance, DoubleCheck.lazy(messageSettingRepositoryProvider));
    }
}
