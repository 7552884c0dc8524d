/*
 * Exposes a PushSettingAcceptor by handing a PushSettingAcceptorImpl, taken from the stored
 * provider, to PushDomainModule.providePushSettingAcceptor. The module instance passed at
 * construction is reused for every call, and the implementation's own dependencies are resolved by
 * its provider, not here.
 */
package de.belsanex.busguide.setting.app.push;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushDomainModule_ProvidePushSettingAcceptorFactory
        implements
                Factory<PushSettingAcceptor> {
    private final PushDomainModule module;

    private final Provider<PushSettingAcceptorImpl> acceptorProvider;

    /**
     * Keeps references only; neither the module nor the provider is used until get() is called.
     */
    public PushDomainModule_ProvidePushSettingAcceptorFactory(
            PushDomainModule module,
            Provider<PushSettingAcceptorImpl> acceptorProvider) {
        this.module = module;
        this.acceptorProvider = acceptorProvider;
    }

    public static PushDomainModule_ProvidePushSettingAcceptorFactory create(
            PushDomainModule module,
            Provider<PushSettingAcceptorImpl> acceptorProvider) {
        return new PushDomainModule_ProvidePushSettingAcceptorFactory(
                module, acceptorProvider);
    }

    /**
     * Wraps the module's result in Preconditions.checkNotNullFromProvides before it reaches callers.
     */
    public static PushSettingAcceptor providePushSettingAcceptor(
            PushDomainModule module, PushSettingAcceptorImpl acceptor) {
        return Preconditions.checkNotNullFromProvides(module.providePushSettingAcceptor(acceptor));
    }

    @Override
    public PushSettingAcceptor get() {
        // Calls the acceptor provider once per get(). A null from the module surfaces as a
        // NullPointerException instead of a null acceptor.
        return providePushSettingAcceptor(module, acceptorProvider.get());
    }
}
