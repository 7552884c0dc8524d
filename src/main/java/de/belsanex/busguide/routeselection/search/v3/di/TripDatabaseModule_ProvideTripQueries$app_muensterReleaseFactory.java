/*
 * Supplies TripQueries to Dagger by passing the Database obtained from the provider to the
 * module's provideTripQueries method. The static create method builds the factory, and the static
 * provide method performs the module call with a null check. The factory keeps the module and the
 * provider for the whole of its lifetime and adds no caching of its own.
 */
package de.belsanex.busguide.routeselection.search.v3.di;

import de.belsanex.busguide.Database;
import de.belsanex.busguide.routeselection.model.TripQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripDatabaseModule_ProvideTripQueries$app_muensterReleaseFactory implements Factory<TripQueries> {

    private final TripDatabaseModule module;

    /**
     * Database from which the module derives the trip queries.
     */
    private final Provider<Database> databaseProvider;

    public TripDatabaseModule_ProvideTripQueries$app_muensterReleaseFactory(TripDatabaseModule module, Provider<Database> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static TripDatabaseModule_ProvideTripQueries$app_muensterReleaseFactory create(TripDatabaseModule module, Provider<Database> databaseProvider) {
        return new TripDatabaseModule_ProvideTripQueries$app_muensterReleaseFactory(module, databaseProvider);
    }

    public static TripQueries provideTripQueries$app_muensterRelease(TripDatabaseModule module, Database database) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null
        // instead of a query object.
        return Preconditions.checkNotNullFromProvides(module.provideTripQueries$app_muensterRelease(database));
    }

    @Override
    public TripQueries get() {
        // Each call fetches the Database anew and builds the result through the module.
        return provideTripQueries$app_muensterRelease(module, databaseProvider.get());
    }
}
