/*
 * Supplies StationQueries to Dagger: on each get() a Database is taken from the provider and
 * passed to the module's provideStationQueries method. The static create method builds the factory
 * from the module and the provider. The static provide method does the module call and rejects a
 * null result, so it can be called without a factory.
 */
package de.belsanex.busguide.routeselection.search.v3.di;

import de.belsanex.busguide.Database;
import de.belsanex.busguide.routeselection.model.StationQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripDatabaseModule_ProvideStationQueries$app_muensterReleaseFactory implements Factory<StationQueries> {

    private final TripDatabaseModule module;

    /**
     * Database the module reads the station queries from.
     */
    private final Provider<Database> databaseProvider;

    public TripDatabaseModule_ProvideStationQueries$app_muensterReleaseFactory(TripDatabaseModule module, Provider<Database> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static TripDatabaseModule_ProvideStationQueries$app_muensterReleaseFactory create(TripDatabaseModule module, Provider<Database> databaseProvider) {
        return new TripDatabaseModule_ProvideStationQueries$app_muensterReleaseFactory(module, databaseProvider);
    }

    public static StationQueries provideStationQueries$app_muensterRelease(TripDatabaseModule module, Database database) {
        // A null return from the module makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideStationQueries$app_muensterRelease(database));
    }

    @Override
    public StationQueries get() {
        // A Database is requested on every call; whether it is the same instance depends on the
        // provider's scope.
        return provideStationQueries$app_muensterRelease(module, databaseProvider.get());
    }
}
