/*
 * Builds a TrafficDisruptionRepositoryImpl from an API provider and a scheduler provider. get
 * fetches both values on every call and forwards them to newInstance. No instance is kept here, so
 * any reuse has to come from the providers passed to create.
 */
package de.belsanex.busguide.trafficinfo.disruption;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficDisruptionRepositoryImpl_Factory implements Factory<TrafficDisruptionRepositoryImpl> {

    private final Provider<TrafficDisruptionApi> apiProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    public TrafficDisruptionRepositoryImpl_Factory(final Provider<TrafficDisruptionApi> objectProvider, final Provider<SchedulerProvider> objectProvider2) {
        this.apiProvider = objectProvider;
        this.schedulerProvider = objectProvider2;
    }

    public static TrafficDisruptionRepositoryImpl_Factory create(final Provider<TrafficDisruptionApi> objectProvider, final Provider<SchedulerProvider> objectProvider2) {
        return new TrafficDisruptionRepositoryImpl_Factory(objectProvider, objectProvider2);
    }

    public static TrafficDisruptionRepositoryImpl newInstance(final TrafficDisruptionApi trafficDisruptionApi, final SchedulerProvider schedulerProvider) {
        return new TrafficDisruptionRepositoryImpl(trafficDisruptionApi, schedulerProvider);
    }

    @Override
    public TrafficDisruptionRepositoryImpl get() {
        // The API is fetched before the scheduler provider, matching the order of the
        // constructor's arguments.
        return newInstance(this.apiProvider.get(), this.schedulerProvider.get());
    }
}
