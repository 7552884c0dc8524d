/*
 * Supplies a TrafficDisruptionApi by calling a module method with a Retrofit instance taken from a
 * provider. The module object is stored once and reused on every call. Retrofit, by contrast, is
 * requested from its provider again on each get. The work sits in the static
 * provideTrafficDisruptionApi, so callers can use it without building a factory instance.
 */
package de.belsanex.busguide.trafficinfo.disruption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TrafficDisruptionDomainModule_ProvideTrafficDisruptionApiFactory implements Factory<TrafficDisruptionApi> {

    private final TrafficDisruptionDomainModule module;
    private final Provider<Retrofit> retrofitProvider;

    public TrafficDisruptionDomainModule_ProvideTrafficDisruptionApiFactory(final TrafficDisruptionDomainModule trafficDisruptionDomainModule, final Provider<Retrofit> objectProvider) {
        this.module = trafficDisruptionDomainModule;
        this.retrofitProvider = objectProvider;
    }

    public static TrafficDisruptionDomainModule_ProvideTrafficDisruptionApiFactory create(final TrafficDisruptionDomainModule trafficDisruptionDomainModule, final Provider<Retrofit> objectProvider) {
        return new TrafficDisruptionDomainModule_ProvideTrafficDisruptionApiFactory(trafficDisruptionDomainModule, objectProvider);
    }

    /**
     * Preconditions.checkNotNullFromProvides wraps the module result, so the contract is that the module method returns a
     * usable API built from the given Retrofit instance.
     */
    public static TrafficDisruptionApi provideTrafficDisruptionApi(final TrafficDisruptionDomainModule trafficDisruptionDomainModule, final Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(trafficDisruptionDomainModule.provideTrafficDisruptionApi(retrofit));
    }

    @Override
    public TrafficDisruptionApi get() {
        // If the module method returns null, the precondition check throws here instead of handing
        // null to whoever asked for the API.
        return provideTrafficDisruptionApi(this.module, this.retrofitProvider.get());
    }
}
