/*
 * Constructs a MyBikeRepositoryImpl from a MyBikeApi, a user session repository and a scheduler
 * provider. get() resolves the three providers and passes the results to newInstance, which calls
 * the constructor directly, so each get() yields a new repository object. create only wraps the
 * providers.
 */
package de.belsanex.busguide.mrr.mybike;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBikeRepositoryImpl_Factory implements Factory<MyBikeRepositoryImpl> {
    private final Provider<MyBikeApi> apiProvider;
    private final Provider<MrrUserSessionRepository> userSessionRepositoryProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    public MyBikeRepositoryImpl_Factory(Provider<MyBikeApi> apiProvider, Provider<MrrUserSessionRepository> userSessionRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.apiProvider = apiProvider;
        this.userSessionRepositoryProvider = userSessionRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * The providers are read on every call, so this class caches nothing between calls.
     */
    @Override public MyBikeRepositoryImpl get() {
        return newInstance(apiProvider.get(), userSessionRepositoryProvider.get(), schedulerProvider.get());
    }

    public static MyBikeRepositoryImpl_Factory create(Provider<MyBikeApi> apiProvider, Provider<MrrUserSessionRepository> userSessionRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new MyBikeRepositoryImpl_Factory(apiProvider, userSessionRepositoryProvider, schedulerProvider);
    }

    /**
     * Argument order must match the MyBikeRepositoryImpl constructor, and no null check is applied
     * to the inputs or the result here.
     */
    public static MyBikeRepositoryImpl newInstance(MyBikeApi api, MrrUserSessionRepository userSessionRepository, SchedulerProvider schedulerProvider) {
        return new MyBikeRepositoryImpl(api, userSessionRepository, schedulerProvider);
    }
}
