/*
 * Exposes an MrrRegisterRepositoryImpl under the MrrRegisterRepository type. get() obtains the
 * implementation from repositoryProvider and passes it through the module's
 * provideMrrRegisterRepository, whose return value becomes the bound repository. How the
 * implementation itself is built is left to its own provider; this class only forwards it.
 */
package de.belsanex.busguide.mrr.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MrrRegisterModule_ProvideMrrRegisterRepositoryFactory implements Factory<MrrRegisterRepository> {
    private final MrrRegisterModule module;
    private final Provider<MrrRegisterRepositoryImpl> repositoryProvider;

    public MrrRegisterModule_ProvideMrrRegisterRepositoryFactory(MrrRegisterModule module, Provider<MrrRegisterRepositoryImpl> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override public MrrRegisterRepository get() {
        return provideMrrRegisterRepository(module, repositoryProvider.get());
    }

    public static MrrRegisterModule_ProvideMrrRegisterRepositoryFactory create(MrrRegisterModule module, Provider<MrrRegisterRepositoryImpl> repositoryProvider) {
        return new MrrRegisterModule_ProvideMrrRegisterRepositoryFactory(module, repositoryProvider);
    }

    /**
     * A null return from the module method raises a NullPointerException through
     * checkNotNullFromProvides instead of being handed on.
     */
    public static MrrRegisterRepository provideMrrRegisterRepository(MrrRegisterModule instance, MrrRegisterRepositoryImpl repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideMrrRegisterRepository(repository));
    }
}
