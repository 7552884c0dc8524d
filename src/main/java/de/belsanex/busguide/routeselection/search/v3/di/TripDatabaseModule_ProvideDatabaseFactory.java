/*
 * Builds the Database for Dagger from a SupportSQLiteOpenHelper supplied by a provider. The
 * module's provideDatabase decides how the helper becomes a Database. The query factories in this
 * package each take a Database provider to produce their query objects.
 */
package de.belsanex.busguide.routeselection.search.v3.di;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import de.belsanex.busguide.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripDatabaseModule_ProvideDatabaseFactory implements Factory<Database> {

    private final TripDatabaseModule module;

    /**
     * Supplies the open helper that the module wraps into a Database.
     */
    private final Provider<SupportSQLiteOpenHelper> helperProvider;

    public TripDatabaseModule_ProvideDatabaseFactory(TripDatabaseModule module, Provider<SupportSQLiteOpenHelper> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    public static TripDatabaseModule_ProvideDatabaseFactory create(TripDatabaseModule module, Provider<SupportSQLiteOpenHelper> helperProvider) {
        return new TripDatabaseModule_ProvideDatabaseFactory(module, helperProvider);
    }

    public static Database provideDatabase(TripDatabaseModule module, SupportSQLiteOpenHelper helper) {
        // The module call is wrapped so that a null Database causes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideDatabase(helper));
    }

    @Override
    public Database get() {
        // Calls the helper provider on every get(); reuse of one Database depends on the
        // provider's scoping.
        return provideDatabase(module, helperProvider.get());
    }
}
