/*
 * Supplies FavoriteDestinationQueries to Dagger by taking a Database from the injected provider
 * and asking the module to derive the query object from it. The static create method builds the
 * factory, and the static provide method runs the module call with a null check. Like the other
 * query factories in this package, it depends only on the Database binding and the module.
 */
package de.belsanex.busguide.routeselection.search.v3.di;

import de.belsanex.busguide.Database;
import de.belsanex.busguide.routeselection.model.FavoriteDestinationQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripDatabaseModule_ProvideFavoriteDestinationQueries$app_muensterReleaseFactory implements Factory<FavoriteDestinationQueries> {

    private final TripDatabaseModule module;

    /**
     * Database from which the module obtains the favorite destination queries.
     */
    private final Provider<Database> databaseProvider;

    public TripDatabaseModule_ProvideFavoriteDestinationQueries$app_muensterReleaseFactory(TripDatabaseModule module, Provider<Database> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static TripDatabaseModule_ProvideFavoriteDestinationQueries$app_muensterReleaseFactory create(TripDatabaseModule module, Provider<Database> databaseProvider) {
        return new TripDatabaseModule_ProvideFavoriteDestinationQueries$app_muensterReleaseFactory(module, databaseProvider);
    }

    public static FavoriteDestinationQueries provideFavoriteDestinationQueries$app_muensterRelease(TripDatabaseModule module, Database database) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // consumers never receive a missing query object.
        return Preconditions.checkNotNullFromProvides(module.provideFavoriteDestinationQueries$app_muensterRelease(database));
    }

    @Override
    public FavoriteDestinationQueries get() {
        // The provider is asked for the Database on each call before the module method runs, so a
        // failure to build the database stops the binding here.
        return provideFavoriteDestinationQueries$app_muensterRelease(module, databaseProvider.get());
    }
}
