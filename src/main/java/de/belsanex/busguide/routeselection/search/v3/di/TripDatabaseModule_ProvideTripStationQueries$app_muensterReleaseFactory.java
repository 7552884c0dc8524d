/*
 * Supplies TripStationQueries to Dagger, built by the module from a Database taken from the
 * injected provider. The static create method builds the factory from the module and the provider.
 * The static provide method performs the module call and rejects null, so the binding can also be
 * run without a factory instance. No state beyond the module and the provider is kept.
 */
package de.belsanex.busguide.routeselection.search.v3.di;

import de.belsanex.busguide.Database;
import de.belsanex.busguide.routeselection.model.TripStationQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripDatabaseModule_ProvideTripStationQueries$app_muensterReleaseFactory implements Factory<TripStationQueries> {

    private final TripDatabaseModule module;

    /**
     * Database the module uses to obtain the trip-station queries.
     */
    private final Provider<Database> databaseProvider;

    public TripDatabaseModule_ProvideTripStationQueries$app_muensterReleaseFactory(TripDatabaseModule module, Provider<Database> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static TripDatabaseModule_ProvideTripStationQueries$app_muensterReleaseFactory create(TripDatabaseModule module, Provider<Database> databaseProvider) {
        return new TripDatabaseModule_ProvideTripStationQueries$app_muensterReleaseFactory(module, databaseProvider);
    }

    public static TripStationQueries provideTripStationQueries$app_muensterRelease(TripDatabaseModule module, Database database) {
        // A null result from the module makes checkNotNullFromProvides throw a
        // NullPointerException, so get() never returns null.
        return Preconditions.checkNotNullFromProvides(module.provideTripStationQueries$app_muensterRelease(database));
    }

    @Override
    public TripStationQueries get() {
        // The Database provider is called on every get(), so instance reuse comes from its
        // scoping, not from this factory.
        return provideTripStationQueries$app_muensterRelease(module, databaseProvider.get());
    }
}
