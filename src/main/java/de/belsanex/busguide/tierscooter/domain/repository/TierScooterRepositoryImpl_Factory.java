/*
 * Builds TierScooterRepositoryImpl instances for dependency injection from three providers: the
 * scooter API, the location source and the scheduler provider. create stores the providers once.
 * Each get call then pulls a value from every provider and hands the three values to newInstance,
 * which calls the constructor. This class caches nothing, so whether repositories or their
 * dependencies are shared depends only on the providers passed in.
 */
package de.belsanex.busguide.tierscooter.domain.repository;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.tierscooter.domain.webservice.TierScooterApi;

import app.location.LocationSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TierScooterRepositoryImpl_Factory implements Factory<TierScooterRepositoryImpl> {

    private final Provider<TierScooterApi> apiProvider;
    private final Provider<LocationSource> locationRepositoryProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    public TierScooterRepositoryImpl_Factory(final Provider<TierScooterApi> objectProvider, final Provider<LocationSource> objectProvider2, final Provider<SchedulerProvider> objectProvider3) {
        this.apiProvider = objectProvider;
        this.locationRepositoryProvider = objectProvider2;
        this.schedulerProvider = objectProvider3;
    }

    public static TierScooterRepositoryImpl_Factory create(final Provider<TierScooterApi> objectProvider, final Provider<LocationSource> objectProvider2, final Provider<SchedulerProvider> objectProvider3) {
        return new TierScooterRepositoryImpl_Factory(objectProvider, objectProvider2, objectProvider3);
    }

    public static TierScooterRepositoryImpl newInstance(final TierScooterApi tierScooterApi, final LocationSource locationSource, final SchedulerProvider schedulerProvider) {
        return new TierScooterRepositoryImpl(tierScooterApi, locationSource, schedulerProvider);
    }

    @Override
    public TierScooterRepositoryImpl get() {
        // Arguments are fetched in constructor order: API, then location, then scheduler. If any
        // provider throws, the exception propagates and no repository is built.
        return newInstance(this.apiProvider.get(), this.locationRepositoryProvider.get(), this.schedulerProvider.get());
    }
}
