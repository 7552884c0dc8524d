/*
 * Exposes a PushNotificationRepository by passing a PushNotificationRepositoryImpl from the stored
 * provider through PushDomainModule.providePushNotificationRepository. Callers therefore depend on
 * the interface type, while building the implementation stays with its own provider. The same
 * module instance handles every request.
 */
package de.belsanex.busguide.setting.app.push;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushDomainModule_ProvidePushNotificationRepositoryFactory
        implements
                Factory<PushNotificationRepository> {
    private final PushDomainModule module;

    /**
     * Provides the concrete implementation; the module method decides which object is exposed
     * under the interface type.
     */
    private final Provider<PushNotificationRepositoryImpl> repositoryProvider;

    public PushDomainModule_ProvidePushNotificationRepositoryFactory(
            PushDomainModule module,
            Provider<PushNotificationRepositoryImpl> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static PushDomainModule_ProvidePushNotificationRepositoryFactory create(
            PushDomainModule module,
            Provider<PushNotificationRepositoryImpl> repositoryProvider) {
        return new PushDomainModule_ProvidePushNotificationRepositoryFactory(
                module, repositoryProvider);
    }

    /**
     * Passes the module's result through Preconditions.checkNotNullFromProvides, which is what callers receive as the repository.
     */
    public static PushNotificationRepository providePushNotificationRepository(
            PushDomainModule module, PushNotificationRepositoryImpl repository) {
        return Preconditions.checkNotNullFromProvides(module.providePushNotificationRepository(repository));
    }

    @Override
    public PushNotificationRepository get() {
        // Queries the implementation provider on each call and forwards its result to the module;
        // a null returned by the module raises a NullPointerException.
        return providePushNotificationRepository(module, repositoryProvider.get());
    }
}
