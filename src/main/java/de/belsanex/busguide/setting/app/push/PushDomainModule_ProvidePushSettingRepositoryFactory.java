/*
 * Exposes a PushSettingRepository by sending the PushSettingRepositoryImpl from the stored
 * provider through PushDomainModule.providePushSettingRepository. The same module object serves
 * every request. Beyond delegating to the module, this factory adds only the null check on the
 * module's result.
 */
package de.belsanex.busguide.setting.app.push;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushDomainModule_ProvidePushSettingRepositoryFactory
        implements
                Factory<PushSettingRepository> {
    private final PushDomainModule module;

    private final Provider<PushSettingRepositoryImpl> repositoryProvider;

    /**
     * Stores both references without using them.
     */
    public PushDomainModule_ProvidePushSettingRepositoryFactory(
            PushDomainModule module,
            Provider<PushSettingRepositoryImpl> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static PushDomainModule_ProvidePushSettingRepositoryFactory create(
            PushDomainModule module,
            Provider<PushSettingRepositoryImpl> repositoryProvider) {
        return new PushDomainModule_ProvidePushSettingRepositoryFactory(
                module, repositoryProvider);
    }

    /**
     * Passes the module's result through Preconditions.checkNotNullFromProvides before handing it out.
     */
    public static PushSettingRepository providePushSettingRepository(
            PushDomainModule module, PushSettingRepositoryImpl repository) {
        return Preconditions.checkNotNullFromProvides(module.providePushSettingRepository(repository));
    }

    @Override
    public PushSettingRepository get() {
        // Asks the implementation provider on each call, before the module method runs; if the
        // module returns null, the call ends in a NullPointerException.
        return providePushSettingRepository(module, repositoryProvider.get());
    }
}
