/*
 * Exposes a TrafficDisruptionRepositoryImpl under the TrafficDisruptionRepository interface by
 * passing it through a module method. Each get first takes the impl from its provider. It then
 * gives that impl, together with the stored module, to the static provide method, which applies
 * the null check. Consumers can depend on the interface, while building the impl stays with its
 * own provider.
 */
package de.belsanex.busguide.trafficinfo.disruption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrafficDisruptionDomainModule_ProvideTrafficDisruptionRepositoryFactory implements Factory<TrafficDisruptionRepository> {

    private final TrafficDisruptionDomainModule module;
    private final Provider<TrafficDisruptionRepositoryImpl> repositoryProvider;

    public TrafficDisruptionDomainModule_ProvideTrafficDisruptionRepositoryFactory(final TrafficDisruptionDomainModule module, final Provider<TrafficDisruptionRepositoryImpl> objectProvider) {
        this.module = module;
        this.repositoryProvider = objectProvider;
    }

    public static TrafficDisruptionDomainModule_ProvideTrafficDisruptionRepositoryFactory create(final TrafficDisruptionDomainModule module, final Provider<TrafficDisruptionRepositoryImpl> objectProvider) {
        return new TrafficDisruptionDomainModule_ProvideTrafficDisruptionRepositoryFactory(module, objectProvider);
    }

    /**
     * The module receives the concrete impl and returns it as the interface; the result passes
     * through Preconditions.checkNotNullFromProvides before being handed out.
     */
    public static TrafficDisruptionRepository provideTrafficDisruptionRepository(final TrafficDisruptionDomainModule module, final TrafficDisruptionRepositoryImpl repository) {
        return Preconditions.checkNotNullFromProvides(module.provideTrafficDisruptionRepository(repository));
    }

    @Override
    public TrafficDisruptionRepository get() {
        // The impl provider is called before the module method, so a failure while building the
        // impl stops the chain before the module is involved.
        return provideTrafficDisruptionRepository(this.module, this.repositoryProvider.get());
    }
}
