/*
 * Constructs MrrRegisterRepositoryImpl from five dependencies: Android Resources, the register
 * API, a UserRepository, a scheduler provider and the MRR user session repository. get() resolves
 * every provider on each call and passes the values to newInstance, which invokes the constructor
 * directly, so every get() returns a fresh repository. The result has the type that
 * MrrRegisterModule_ProvideMrrRegisterRepositoryFactory expects from its repositoryProvider.
 */
package de.belsanex.busguide.mrr.register;

import android.content.res.Resources;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.torvero.ticketing.kit.user.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrrRegisterRepositoryImpl_Factory implements Factory<MrrRegisterRepositoryImpl> {
    private final Provider<Resources> resourcesProvider;
    private final Provider<MrrRegisterApi> apiProvider;
    /**
     * The injected type is UserRepository, even though the field and the matching parameters are
     * named accountRepository; they all carry the same value.
     */
    private final Provider<UserRepository> accountRepositoryProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<MrrUserSessionRepository> mrrUserSessionRepositoryProvider;

    public MrrRegisterRepositoryImpl_Factory(Provider<Resources> resourcesProvider, Provider<MrrRegisterApi> apiProvider, Provider<UserRepository> accountRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<MrrUserSessionRepository> mrrUserSessionRepositoryProvider) {
        this.resourcesProvider = resourcesProvider;
        this.apiProvider = apiProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.mrrUserSessionRepositoryProvider = mrrUserSessionRepositoryProvider;
    }

    @Override public MrrRegisterRepositoryImpl get() {
        // Java evaluates these arguments left to right, so resources are resolved first and the
        // session repository last. A provider that throws aborts the call before the constructor
        // runs.
        return newInstance(resourcesProvider.get(), apiProvider.get(), accountRepositoryProvider.get(), schedulerProvider.get(), mrrUserSessionRepositoryProvider.get());
    }

    public static MrrRegisterRepositoryImpl_Factory create(Provider<Resources> resourcesProvider, Provider<MrrRegisterApi> apiProvider, Provider<UserRepository> accountRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<MrrUserSessionRepository> mrrUserSessionRepositoryProvider) {
        return new MrrRegisterRepositoryImpl_Factory(resourcesProvider, apiProvider, accountRepositoryProvider, schedulerProvider, mrrUserSessionRepositoryProvider);
    }

    public static MrrRegisterRepositoryImpl newInstance(Resources resources, MrrRegisterApi api, UserRepository accountRepository, SchedulerProvider schedulerProvider, MrrUserSessionRepository mrrUserSessionRepository) {
        return new MrrRegisterRepositoryImpl(resources, api, accountRepository, schedulerProvider, mrrUserSessionRepository);
    }
}
